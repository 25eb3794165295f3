/*
 * Base fragment that inflates and initialises its view once and merges the user-visible hint, hide
 * and show, resume and pause, and parent visibility into one visible state.
 * dispatchUserVisibleHint alone changes currentVisibleState. It ignores repeats and skips showing
 * while a LazyBaseFragments parent is invisible. It fires onFragmentFirstVisible only on the first
 * show and passes each change to visible children of the same type. Subclasses override the three
 * callbacks to act on what the user actually sees.
 */
package com.zenrovio.pay.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrovio.commoncore.utils.StringUtils;
import com.kongzue.dialog.v3.TipDialog;

import java.util.List;

public abstract class LazyBaseFragments extends Fragment {
    /**
     * Holds this base class's name, so every subclass logs under the same tag.
     */
    private String mFragmentTag = LazyBaseFragments.class.getName();
    protected Activity mContext;
    Unbinder unbinder;
    protected boolean isVisible;

    private boolean isPrepared;

    protected boolean isViewCreated = false;//视图是否已经初初始化
    protected View mRootView;//当前Fragment的rootView
    protected boolean currentVisibleState = false;//当前Fragment 的可见状态
    /**
     * Never set back to true, so onFragmentFirstVisible runs at most once per instance.
     */
    protected boolean mIsFirstVisible = true;//是否第一次展示

    /*************************************************************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    public abstract View bindLayout(LayoutInflater inflater);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化控件
     */
    public abstract void initView();


    //懒加载数据的方法
    protected void loadData() {
    }


    public void toast(String msg) {
        if (StringUtils.isEmpty(msg)) return;
        // Casts the host to AppCompatActivity, so the fragment must sit in one.
        TipDialog.show((AppCompatActivity) mContext, msg, TipDialog.TYPE.WARNING);
    }

    public void toast(int resId) {
        if (resId <= 0) return;
        TipDialog.show((AppCompatActivity) mContext, resId, TipDialog.TYPE.WARNING);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so a view recreated after onDestroyView returns the same view
        // without repeating binding, initView or initData.
        if (mRootView == null) {
            mRootView = bindLayout(inflater);
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
            initData();
        }
        // Lets setUserVisibleHint dispatch only once a view exists; an earlier hint is only stored
        // and is acted on in onViewCreated.
        isViewCreated = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = view;
        }
        super.onViewCreated(view, savedInstanceState);
        // Outside a pager the hint defaults to true, so a shown fragment becomes visible here,
        // while an unselected pager page waits for setUserVisibleHint(true).
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }
    /*************界面状态判断**************/
    /**
     * Fragment 状态发生变化时，
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(mFragmentTag, "setUserVisibleHint: " + isVisibleToUser);
        // Example: a pager page created unselected sends nothing from onViewCreated; when it is
        // swiped in, isViewCreated is true and currentVisibleState false, so true is dispatched
        // and onFragmentFirstVisible then onFragmentResume run.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * hide、show 的时候会调用这个方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d(mFragmentTag, "onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * Fragment 可见状态被分发
     */
    private void dispatchUserVisibleHint(boolean isVisible) {
        Log.d(mFragmentTag, "dispatchUserVisibleHint: " + isVisible);
        //如果父控件不可见，就不必通知子fragment 可见状态
        if (isVisible && isParentInvisible()) return;
        // Repeated signals with the same value stop here, so a resume and a hint arriving together
        // do not run the callbacks twice.
        if (currentVisibleState == isVisible) return;
        // Set before children are notified, because each child's isParentInvisible reads this
        // value and would otherwise see the old state.
        currentVisibleState = isVisible;
        if (isVisible) {//当前设置可见
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            //通知子Fragment 可见
            dispatchChildVisibleState(true);
        } else {//当前设置不可见
            onFragmentPause();
            //父亲都不可见了 子的更加不可见
            dispatchChildVisibleState(false);
        }
    }

    /**
     * 将可见状态分发给未隐藏且对用户可见的子Fragment
     */
    private void dispatchChildVisibleState(boolean isVisible) {
        Log.d(mFragmentTag, "dispatchChildVisibleState " + isVisible);
        FragmentManager fragmentManager = getChildFragmentManager();//当前Fragment内部的FragmentManager
        List<Fragment> childrenList = fragmentManager.getFragments();//已添加的子Fragment集合
        if (null != childrenList) {
            for (Fragment child : childrenList) {
                //只处理对用户可见的Fragment
                if (child instanceof LazyBaseFragments && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyBaseFragments) child).dispatchUserVisibleHint(isVisible);
                }
            }
        }
    }

    //可见状态的回调
    protected void onFragmentFirstVisible() {//第一次显示的时候回调
        Log.d(mFragmentTag, "onFragmentFirstVisible  第一次可见");
    }

    protected void onFragmentResume() {//界面显示的回调
        Log.d(mFragmentTag,
                "onFragmentResume 真正的Resume 开始相关操作耗时");
    }

    protected void onFragmentPause() {//界面隐藏的回调
        Log.d(mFragmentTag, "onFragmentPause  真正的Pause 结束相关操作耗时");
    }

    /**
     * 判断父Fragment是否不可见
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        boolean isLazyParent = parentFragment instanceof LazyBaseFragments;
        if (isLazyParent) {
            LazyBaseFragments fragment = (LazyBaseFragments) parentFragment;
            return !fragment.isSupportVisible();
        }
        // No parent, or a parent of another type, counts as visible.
        return false;
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }


    /**
     * 生命周期方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first show comes through onViewCreated or setUserVisibleHint, not here; this only
        // restores visibility on return, for example from another activity, for a fragment that is
        // not hidden and is selected.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a hide only for a fragment that is visible and selected, so a page never shown
        // sends nothing.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 视图销毁的时候讲Fragment是否初始化的状态变为false
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        Log.d(mFragmentTag, "onDestroyView");
    }
}
