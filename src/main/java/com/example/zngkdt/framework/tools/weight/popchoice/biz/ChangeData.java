/*
 * Declares one callback that takes any number of untyped arguments.
 */
package com.example.zngkdt.framework.tools.weight.popchoice.biz;

/**
 * 改变数据的接口
 */
public interface ChangeData {

    void onChange(Object... params);

}
