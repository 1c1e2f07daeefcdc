package future.feature.payments.payu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The PayU payment page, started by PaymentNavigator.openPayu with the "payuConfig" extra. It hands
 * the config's post data to the PayU gateway and returns PayU's answer as "payu_response" (and the
 * merchant's answer as "result"), RESULT_OK when paid, else RESULT_CANCELED.
 */
public class PayuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.payu.a.c.g payuConfig = getIntent().getParcelableExtra("payuConfig");
        String response = com.payu.a.c.PayuSandbox.pay(payuConfig == null ? null : payuConfig.b());
        Intent data = new Intent();
        data.putExtra("payu_response", response);
        data.putExtra("result", response);
        setResult(response.contains("\"status\":\"success\"") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        finish();
    }
}
