/*
 * Stand-in for the billing library's Transaction, which no registry serves: only the purchase
 * states that Purchases names.
 */
package net.robotmedia.billing.model;

public class Transaction {

	public enum PurchaseState {
		PURCHASED, CANCELLED
	}
}
