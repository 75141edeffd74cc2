/*
 * Stand-in for the billing library's AbstractBillingActivity, which no registry serves. No billing
 * service is reached: each request is answered at once through the callbacks, and unpaid, since no
 * payment is ever made here.
 */
package net.robotmedia.billing.helper;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.robotmedia.billing.BillingRequest.ResponseCode;
import net.robotmedia.billing.model.Transaction.PurchaseState;

public abstract class AbstractBillingActivity {

	/** Only tests set this: then purchases go through and are remembered for restore. */
	public static boolean paid = false;

	private static final Set<String> purchased = new LinkedHashSet<String>();

	protected Activity activity;

	public AbstractBillingActivity(Activity activity) {
		this.activity = activity;
	}

	public abstract byte[] getObfuscationSalt();

	public abstract String getPublicKey();

	public abstract void onBillingChecked(boolean supported);

	public abstract void onPurchaseStateChanged(String itemId, PurchaseState state);

	public abstract void onRequestPurchaseResponse(String itemId, ResponseCode response);

	/**
	 * This always reports billing as supported, straight away, unlike the library, which asks the
	 * billing service and answers later.
	 */
	public void checkBillingSupported() {
		onBillingChecked(true);
	}

	public void requestPurchase(String itemId) {
		if (!paid) {
			onRequestPurchaseResponse(itemId, ResponseCode.RESULT_USER_CANCELED);
			return;
		}
		purchased.add(itemId);
		onRequestPurchaseResponse(itemId, ResponseCode.RESULT_OK);
		onPurchaseStateChanged(itemId, PurchaseState.PURCHASED);
	}

	public void restoreTransactions() {
		if (!paid)
			return;
		for (String itemId : purchased)
			onPurchaseStateChanged(itemId, PurchaseState.PURCHASED);
	}

	public void unbind() {
		activity = null;
	}
}
