/*
 * Test screen for the purchase flow: each button either starts a purchase of one of the platform's
 * reserved test product IDs, logs the current purchase state, or releases the billing connection.
 * onCreate wires the buttons to this listener, prepares Purchases with this activity and then
 * opens a share chooser through Utils.
 */
package com.peldetra.inapppurchases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class InAppPurchasesActivity extends Activity implements View.OnClickListener
{
	Button testPurc;
	Button testRefu;
	Button testCanc;
	Button testUnav;
	Button testState;
	Button testRelease;
	static Intent emailIntent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		setContentView(R.layout.main);
		testPurc = this.findViewById(R.id.but_purc);
		testPurc.setOnClickListener(this);
        testRefu = findViewById(R.id.but_refu);
        testRefu.setOnClickListener(this);
        testCanc = findViewById(R.id.but_canc);
        testCanc.setOnClickListener(this);
        testUnav = findViewById(R.id.but_unav);
        testUnav.setOnClickListener(this);
        testState = findViewById(R.id.but_state);
        testState.setOnClickListener(this);
        testRelease = findViewById(R.id.but_rele);
        testRelease.setOnClickListener(this);

		super.onCreate(savedInstanceState);

		// Must run before any button press, since buy dereferences the observer that prepare
		// creates.
		Purchases.prepare(this);

		Utils.init(this);
		Utils.shareMessage("title", "theme", "http://bash.org.ru");

	}
	
	@Override
	public void onClick(View v) 
	{
		// Each purchase button clears the previous state first, so the next getState poll reflects
		// only this attempt.
		if (v == testPurc)
		{
			Purchases.clearState();
			Purchases.buy("android.test.purchased");
		}
		else if (v == testRefu)
		{
			Purchases.clearState();
			Purchases.buy("android.test.refunded");
		}
		else if (v == testCanc)
		{
			Purchases.clearState();
			Purchases.buy("android.test.canceled");
		}
		else if (v == testUnav)
		{
			Purchases.clearState();
			Purchases.buy("android.test.item_unavailable");
		}
		else if (v == testState)
		{
			// Logs the raw numeric code, for example 2 after a completed purchase.
			Log.i("Billing", String.valueOf(Purchases.getState()));
		}
		else if (v == testRelease)
		{
			Purchases.release();
		}
	}

}
