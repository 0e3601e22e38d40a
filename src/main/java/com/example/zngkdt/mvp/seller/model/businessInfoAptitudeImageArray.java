/*
 * Bean for one qualification image: the image's path and a statement string stored beside it, both
 * set and returned unchanged.
 */
package com.example.zngkdt.mvp.seller.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class businessInfoAptitudeImageArray extends HttpEntity {
    private String aptitudeImagePath;
    private String statement;

    public String getAptitudeImagePath() {
        return aptitudeImagePath;
    }

    public void setAptitudeImagePath(String aptitudeImagePath) {
        this.aptitudeImagePath = aptitudeImagePath;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }
}
