/*
 * Builds the help-and-support screen and turns user input into calls on a HelpAndSupportListener.
 * The constructor inflates the layout, selects the order topic, creates a progress dialog and
 * wires the widgets. The query field's watcher updates a character counter and enables sending
 * only up to 512 characters, while the radio group swaps the current topic. Sending passes the
 * trimmed query and topic to the listener when the network is up. The owner drives showProgress,
 * hideProgress and setContactDetails from outside.
 */
package future.feature.accounts.helpandsupport.ui;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.Locale;

public class RealHelpAndSupportView
    extends ListenerBase<Object> implements
    HelpAndSupportView {

  @BindView(R.id.tool_bar)
  Toolbar toolbar;

  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;

  @BindView(R.id.where_can_we_help)
  AppCompatTextView whereCanWeHelpText;

  @BindView(R.id.et_email)
  AppCompatEditText email;

  @BindView(R.id.et_mobile)
  AppCompatEditText mobile;

  @BindView(R.id.btn_send_query)
  AppCompatButton sendQueryBtn;

  @BindView(R.id.et_help)
  AppCompatEditText help;

  @BindView(R.id.help_support_comment_count)
  AppCompatTextView commentCount;

  @BindView(R.id.help_support_order_lay)
  RelativeLayout orderLay;

  @BindView(R.id.help_support_order_id)
  AppCompatTextView orderIdText;

  /**
   * Order shown in the order row; a null or empty value hides that row.
   */
  private final String orderId;
  private final HelpAndSupportListener listener;
  /**
   * Created in the constructor as a non-cancelable dialog and reused by each showProgress and
   * hideProgress pair.
   */
  private ProgressDialog progressDialog;

  /**
   * Topic sent with the query; it starts as the order string and changes only through
   * setHelpTopic.
   */
  private String helpTopic;

  public interface HelpAndSupportListener {

    void onBack();

    void onSubmitQuery(String query, String helpTopic);
  }

  public RealHelpAndSupportView(LayoutInflater inflater, ViewGroup container, String orderId,
      HelpAndSupportListener listener) {
    setRootView(inflater.inflate(R.layout.fragment_help_and_support, container, false));
    this.orderId = orderId;
    this.listener = listener;
    // Sets the default topic before any radio tap, so a send with no selection still carries the
    // order topic.
    setHelpTopic(getString(R.string.help_order));
    createProgressDialog();
    setupListeners();
  }

  private void setupListeners() {
    if (TextUtils.isEmpty(orderId)) {
      orderLay.setVisibility(View.GONE);
    } else {
      orderIdText.setText(orderId);
      orderLay.setVisibility(View.VISIBLE);
    }
    help.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String helpText = s.toString();
        // The counter shows the untrimmed length: 512 characters keep the button enabled, while
        // 513 show 513 and disable it.
        commentCount.setText(String.format(getString(R.string.text_count), helpText.length()));

        // Queries longer than 512 characters cannot be sent
        boolean isHelpLengthValid = helpText.length() <= 512;
        updateSendButton(isHelpLengthValid);
      }
    });

    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.btn_order:
            setHelpTopic(getString(R.string.help_order));
            break;
          case R.id.btn_payment:
            setHelpTopic(getString(R.string.help_payment));
            break;
          case R.id.btn_account:
            setHelpTopic(getString(R.string.help_account));
            break;
          case R.id.btn_other:
            setHelpTopic(getString(R.string.help_other));
            break;
          // An unknown checked id, including -1 when the group is cleared, keeps the previous
          // topic.
          default:
            break;
        }
      }
    });

    sendQueryBtn.setOnClickListener(this::onSendClicked);
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(v -> {
      this.onBackClicked(v);
    });
    toolbar.setTitle(R.string.help_and_support_title);
  }

  private void onSendClicked(View view) {
    if (AppUtils.isNetworkAvailable(getContext())) {
      // Leading and trailing spaces are trimmed here; the 512 limit is enforced only through the
      // button's enabled state.
      listener.onSubmitQuery(help.getText().toString().trim(), helpTopic);
    } else {
      AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }
  }

  private void onBackClicked(View view) {
    listener.onBack();
  }

  /**
   * Keeps the counter colour and the button background in step with the enabled state.
   */
  private void updateSendButton(boolean enabled) {
    sendQueryBtn.setEnabled(enabled);
    if (enabled) {
      commentCount.setTextColor(getContext().getResources().getColor(R.color.black));
      sendQueryBtn.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
    } else {
      commentCount.setTextColor(            getContext().getResources().getColor(R.color.multiple_mrp_error_color));
      sendQueryBtn.setBackgroundColor(getContext().getResources().getColor(R.color.color_bd));
    }
  }

  public void showProgress() {
    if (progressDialog != null) {
      progressDialog.setMessage(getString(R.string.submit_query));
      progressDialog.show();
    }
  }

  public void hideProgress() {
    if (progressDialog != null) {
      // cancel still closes the dialog, because setCancelable(false) only blocks dismissal by the
      // user.
      progressDialog.cancel();
    }
  }

  public void setContactDetails(String mobileNumber, String emailAddress) {
    email.setText(emailAddress);
    mobile.setText(mobileNumber);
  }

  private void setHelpTopic(String topic) {
    helpTopic = topic;
    // Locale.ENGLISH keeps lowercasing independent of the device locale, so a topic "ABC" is
    // inserted as "abc".
    String whereCanWeHelp = String.format(getString(R.string.help_where_can_we_help),topic.toLowerCase(Locale.ENGLISH));
    whereCanWeHelpText.setText(whereCanWeHelp );
  }

  private void createProgressDialog() {
    progressDialog = new ProgressDialog(getContext());
    progressDialog.setCancelable(false);

  }
}
