/*
 * Brand authorisation entry type with no fields of its own beyond HttpEntity.
 */
package com.example.zngkdt.mvp.login.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class loginbrandAuthArray extends HttpEntity {
}
