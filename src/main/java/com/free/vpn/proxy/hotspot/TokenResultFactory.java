/*
 * Turns a token string into an OpenInstallHolder with its parsed claims. If parsing throws zzzr,
 * the error is logged and an empty claims map is used, so a holder is still returned.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzzr;

import java.util.HashMap;
import java.util.Map;

public abstract class TokenResultFactory {

    public static final Logger LOGGER = new Logger("GetTokenResultFactory");

    public static OpenInstallHolder fromToken(String token) {
        Map map;
        try {
            map = TokenClaimsParser.parseClaims(token);
        } catch (zzzr e) {
            LOGGER.e("Error parsing token claims", e, new Object[0]);
            map = new HashMap();
        }
        return new OpenInstallHolder(token, map);
    }
}
