package com.zenrovio.pay.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One text tab of the profit tab bar: the title is shown, there are no icons.
 */
public class TabBean implements CustomTabEntity {

    /**
     * Kept but has no getter; only the title reaches the tab bar.
     */
    private String id;
    private String title;

    public TabBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 means no icon resource, for both states.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
