/*
 * Keeps one static billing observer and a polled pair of values, a numeric state code and an
 * executing flag, that describe the latest billing request. prepare creates the observer bound to
 * an activity and must come before buy, restore or checkSupported. Those calls set executing and a
 * pending state, and the observer's callbacks later write the outcome and clear executing. release
 * unbinds the observer and resets the state so that prepare can build a new one.
 */
package com.peldetra.inapppurchases;

import android.app.Activity;

import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingActivity;
import net.robotmedia.billing.model.Transaction;

public class Purchases
{

	private static final int STATE_NONE = 0;

	private static final int STATE_RESTORE = 1;

	private static final int STATE_DONE = 2;

	private static final int STATE_CANCEL = 3;

	private static final int STATE_FAIL = 4;

	private static final int STATE_EXEC = 5;

	private static final int STATE_RETURN = 6;

	private static final int STATE_SUPPORT = 7;
	
	private static int state = STATE_NONE;
	private static boolean executing = false;
	private static boolean supported = false;

	/**
	 * Single shared instance, needed because Observer is an inner class and is created through it.
	 */
	private static Purchases purchases = null; 
	
	private Observer observer = null;

	public class Observer extends AbstractBillingActivity 
	{

		public Observer(Activity _activity)
		{
			super(_activity);
		}

		@Override
		public byte[] getObfuscationSalt() {
		    byte[] salt = new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
			return salt;
		}

		@Override
		public String getPublicKey() {
			return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		}

		@Override
		public void onBillingChecked(boolean _supported) 
		{
			// When billing is supported the state stays at STATE_SUPPORT as set by checkSupported,
			// so callers see that code once executing turns false.
			supported = _supported;
			if (!supported)
			{
				state = STATE_FAIL;
			}
			executing = false;
		}

		@Override
		public void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state)
		{
			if (state == Transaction.PurchaseState.PURCHASED)
			{
				// Qualified because the callback parameter named state hides the static field.
				Purchases.state = STATE_DONE;
			}
			else if (state == Transaction.PurchaseState.CANCELLED)
			{
				Purchases.state = STATE_CANCEL;
			}
			else
			{
				Purchases.state = STATE_FAIL;
			}
			executing = false;
		}

		@Override
		public void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response) 
		{
			if (response == BillingRequest.ResponseCode.RESULT_OK)
			{
				// The purchase completes when its signed state is reported in onPurchaseStateChanged.
				return;
			}
			else if (response == BillingRequest.ResponseCode.RESULT_USER_CANCELED)
			{
				state = STATE_CANCEL;
			}
			else
			{
				state = STATE_FAIL;
			}
			executing = false;
		}

	}	
	
	public static void restore() 
	{
		executing = true;
		state = STATE_EXEC;
		purchases.observer.restoreTransactions();
	}
	
	public static void release() 
	{
		if (purchases != null)
		{
			purchases.observer.unbind();
			purchases = null;
		}
		Purchases.clearState();
	}
	
	public static void prepare(Activity _activity)
	{
		if (purchases == null)
		{
			purchases = new Purchases();		
			purchases.observer = purchases.new Observer(_activity);
		}
	}
	
	public static boolean isSupported()
	{
		return true;	
	}
	
	public static void checkSupported()
	{
		state = STATE_SUPPORT;
		// A positive result is cached in supported, so after one successful check later calls
		// finish at once without a new request.
		if (!supported)
		{
			executing = true;
			purchases.observer.checkBillingSupported();
		}
		else
		{
			executing = false;
		}
	}

	public static void clearState()
	{
		state = STATE_NONE;
		executing = false;
	}

	public static boolean isExecuting()
	{
		return executing;
	}
	
	public static int getState()
	{
		return state;
	}
	
	public static void buy(String productId) 
	{
		executing = true;
		state = STATE_EXEC;
		purchases.observer.requestPurchase(productId);
	}

}
