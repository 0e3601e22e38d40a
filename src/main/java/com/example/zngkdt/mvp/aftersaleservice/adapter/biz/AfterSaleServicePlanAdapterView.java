/*
 * Declares no members of its own beyond those inherited from BaseInteface.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface AfterSaleServicePlanAdapterView extends BaseInteface
{
}
