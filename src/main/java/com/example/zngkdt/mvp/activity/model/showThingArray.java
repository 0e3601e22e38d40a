package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class showThingArray extends HttpEntity {
}
