/*
 * Stand-in for the billing library's BillingRequest, which no registry serves: only the response
 * codes that Purchases names.
 */
package net.robotmedia.billing;

public class BillingRequest {

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED
	}
}
