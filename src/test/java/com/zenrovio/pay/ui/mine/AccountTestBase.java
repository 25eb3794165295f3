package com.zenrovio.pay.ui.mine;

import com.zenrovio.pay.JobTestBase;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;

/** Helpers of the Mine-tab and account job tests. */
public abstract class AccountTestBase extends JobTestBase {

    /** A new main screen with its Mine tab shown and the profile loaded. */
    protected static MainActivity openMine() {
        return showMine(launch(MainActivity.class));
    }

    /** Shows the Mine tab of the main screen and waits for the profile. */
    protected static MainActivity showMine(MainActivity main) {
        // The tab is clicked only once the pager has pages and its button is shown.
        waitFor("tabs", () -> pages(main) > 0 && main.findViewById(R.id.rb_main_mine).isShown());
        main.findViewById(R.id.rb_main_mine).performClick();
        // tv_name can be absent until the Mine page is built, so its presence is checked before
        // its text.
        waitFor("profile", () -> main.findViewById(R.id.tv_name) != null && text(main, R.id.tv_name).length() > 0);
        return main;
    }
}
