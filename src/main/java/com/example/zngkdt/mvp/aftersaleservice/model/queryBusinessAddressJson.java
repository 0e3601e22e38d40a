/*
 * Reply type for the merchant address query that adds no fields beyond the shared ones in AllJson.
 */
package com.example.zngkdt.mvp.aftersaleservice.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryBusinessAddressJson extends AllJson {
}
