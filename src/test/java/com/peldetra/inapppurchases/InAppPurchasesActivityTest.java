/*
 * Drives InAppPurchasesActivity under Robolectric by clicking its buttons, then checks the state
 * and executing flag that Purchases reports. The billing stub answers every request at once and
 * cancels it unless its static paid flag is set. Each test starts from Purchases.release(), so
 * state left by an earlier test does not carry over.
 */
package com.peldetra.inapppurchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import net.robotmedia.billing.helper.AbstractBillingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasesActivityTest
{
	private InAppPurchasesActivity activity;

	@Before
	public void open()
	{
		// Purchases is used through static calls, so its state outlives the activity; releasing
		// first gives each test a fresh start.
		Purchases.release();
		activity = Robolectric.buildActivity(InAppPurchasesActivity.class).setup().get();
	}

	private Button button(int id)
	{
		return activity.findViewById(id);
	}

	@Test
	public void screenShowsButtonsAndSharesOnStart()
	{
		int[] ids = { R.id.but_purc, R.id.but_refu, R.id.but_canc, R.id.but_unav, R.id.but_state, R.id.but_rele };
		String[] words = { "Purchase", "Refunded", "Canceled", "Unavailable", "State", "Release" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(words[i], button(ids[i]).getText().toString());

		// Starting the activity is expected to open a share chooser at once, and the wrapped send
		// intent carries the subject and text checked below.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("theme", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://bash.org.ru", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void buyButtonsEndCanceledWhenUnpaid()
	{
		for (int id : new int[] { R.id.but_purc, R.id.but_refu, R.id.but_canc, R.id.but_unav })
		{
			button(id).performClick();
			// While paid is false the stub answers RESULT_USER_CANCELED, and each of the four
			// buttons is expected to leave state 3 with nothing executing.
			assertEquals(3, Purchases.getState());
			assertFalse(Purchases.isExecuting());
		}
	}

	@Test
	public void stateButtonLogsState()
	{
		button(R.id.but_purc).performClick();
		// Clearing the log after the purchase makes the first Billing entry the one written by the
		// State button.
		ShadowLog.clear();
		button(R.id.but_state).performClick();
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("Billing").get(0);
		assertEquals(Log.INFO, item.type);
		assertEquals("3", item.msg);
	}

	@Test
	public void releaseButtonDropsObserverAndClearsState()
	{
		button(R.id.but_purc).performClick();
		button(R.id.but_rele).performClick();
		assertEquals(0, Purchases.getState());
		// After release, buying is expected to throw NullPointerException, and a second release is
		// checked to leave state 0 as well.
		assertThrows(NullPointerException.class, () -> Purchases.buy("android.test.purchased"));
		button(R.id.but_rele).performClick();
		assertEquals(0, Purchases.getState());
		assertFalse(Purchases.isExecuting());
	}

	@Test
	public void checkSupportedEndsInSupportState()
	{
		Purchases.checkSupported();
		assertEquals(7, Purchases.getState());
		assertFalse(Purchases.isExecuting());
	}

	@Test
	public void restoreGivesPaidPurchaseAgain()
	{
		// paid is static on the stub, so the finally block sets it back to keep later tests
		// unpaid.
		AbstractBillingActivity.paid = true;
		try
		{
			button(R.id.but_purc).performClick();
			assertEquals(2, Purchases.getState());
			Purchases.clearState();
			// The stub replays every item it has remembered as PURCHASED, so state 2 is expected
			// to come back after clearing.
			Purchases.restore();
			assertEquals(2, Purchases.getState());
			assertFalse(Purchases.isExecuting());
		}
		finally
		{
			AbstractBillingActivity.paid = false;
		}
	}
}
