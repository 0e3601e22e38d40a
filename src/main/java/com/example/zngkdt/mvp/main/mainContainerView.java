/*
 * Lets callers re-select the activity's stored page and reach its page-2 tab.
 */
package com.example.zngkdt.mvp.main;

import com.example.zngkdt.framework.tools.weight.NavigationChild;

public interface mainContainerView
{
	public void mBackTaskView();

	public NavigationChild getThirdView();
}
