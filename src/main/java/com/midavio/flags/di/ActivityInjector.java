/*
 * Contract for filling dependencies into base activities and fragments; DaggerActivityComponent
 * implements it.
 */
package com.midavio.flags.di;

import com.midavio.flags.activity.BaseActivity;
import com.midavio.flags.fragment.BaseFragment;

public interface ActivityInjector {

    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

}
