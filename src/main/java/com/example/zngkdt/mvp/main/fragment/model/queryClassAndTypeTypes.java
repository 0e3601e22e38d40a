/*
 * Type entry with no fields of its own beyond HttpEntity.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryClassAndTypeTypes extends HttpEntity {
}
