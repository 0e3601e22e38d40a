/*
 * Wraps the login reply. The shared response fields come from AllJson, and the profile sits in
 * data.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.AllJson;

public class loginJson extends AllJson {
    private loginData data;

    public loginData getData() {
        return data;
    }

    public void setData(loginData data) {
        this.data = data;
    }
}
