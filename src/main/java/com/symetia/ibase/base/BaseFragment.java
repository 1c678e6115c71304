package com.symetia.ibase.base;

/**
 * 碎片模板基类：布局、ButterKnife 绑定、initViews/doBusiness、EventBus 注册和隐藏进度框沿用应用的
 * fragment.BaseFragment，这里补充显示宿主 Activity 的进度框
 */
public class BaseFragment extends com.prirotor.mdvr.direct.fragment.BaseFragment {

    /** Shows the host activity's progress dialog. */
    public void showProgress() {
        // getActivity is null when the fragment is detached, or the host may not derive from this
        // BaseActivity. In both cases nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }
}
