/*
 * Declares a purchase contract: set up with an activity and two keys, support checks, buying,
 * restoring and result getters, plus integer TYPE codes.
 */
package com.peldetra.plugins;

import android.app.Activity;

public interface IPurchases {
    
    class TYPE {
        public static final int DEFAULT = 0;
        public static final int KOREAN_IAP = 1;
    }
    
    void	init(Activity activity, String key, String key2);
    void	release();
    
    void	checkSupported();
    void	buy(String productId);
    void	restore();
    
    int		getResult();
    String	robRestored();
}
