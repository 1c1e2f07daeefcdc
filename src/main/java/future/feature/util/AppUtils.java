/*
 * Static helpers for display formatting and small Android tasks: turning server date, time and
 * amount strings into display text, reading and writing one shared-preferences file, checking
 * connectivity, and showing toasts and dialogs. Each date helper builds its own SimpleDateFormat
 * per call, logs a ParseException through Timber instead of throwing, and carries on with a
 * fallback value. The relative-date helpers first compare year and day of year with today, then
 * ask isTomorrow, and otherwise print a weekday form. The only shared state is amountFormat, used
 * by calculateInstallment.
 */
package future.feature.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.product.network.model.SimpleItemModel;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.userrespository.UserRepository;

import timber.log.Timber;

import in.pkd.easyday.futuregroup.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class AppUtils {

    // Keeps at most two decimals and drops trailing zeros, e.g. 3333.3333 formats as "3333.33" and
    // 10.0 as "10".
    private static DecimalFormat amountFormat = new DecimalFormat("#.##");

    // Expects a slot of the form "dd-MM-yy, 10:00 AM-12:00 PM" and returns "Today", "Tomorrow" or
    // a weekday date, followed by the start and end times.
    public static String formatSlotDateTime(String slot) {
        String relativeString = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy, hh:mm aa", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance();
        Calendar calendarSlot = Calendar.getInstance();
        currentDate.setTime(new Date());
        Date startTime = null, endTime = null;
        try {
            // The first pattern cuts "-12:00 PM", leaving the date with the start time; the second
            // greedily cuts from "10:" to the last dash, leaving the date with the end time.
            startTime = sdf.parse(slot.replaceAll("-\\d{2}:(.*)", ""));
            endTime = sdf.parse(slot.replaceAll("\\d{2}:(.*)-", ""));
            calendarSlot.setTime(startTime);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        String timeString = "";
        if (startTime != null && endTime != null) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            timeString = " " + timeFormat.format(startTime) + "-" + timeFormat.format(endTime);
        }
        // The same year and day of year as now counts as today, whatever the times are.
        if (currentDate.get(Calendar.YEAR) == calendarSlot.get(Calendar.YEAR)
                && currentDate.get(Calendar.DAY_OF_YEAR) == calendarSlot.get(Calendar.DAY_OF_YEAR))
            relativeString = "Today" + timeString;
        else if (startTime != null) {
            if (AppUtils.isTomorrow(startTime)) {
                relativeString = "Tomorrow" + timeString;
            } else {
                relativeString = new SimpleDateFormat("E, dd MMM yy", Locale.getDefault()).format(startTime) + timeString;
            }
        }
        return relativeString;
    }

    // Turns a "dd-MM-yyyy" date into "Today", "Tomorrow" or a short weekday, day and month.
    public static String formatRelativeDate(String date) {

        String relativeString = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance();
        Calendar calendarSlot = Calendar.getInstance();
        currentDate.setTime(new Date());
        Date startTime = null;
        try {
            startTime = sdf.parse(date);
            calendarSlot.setTime(startTime);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        if (currentDate.get(Calendar.YEAR) == calendarSlot.get(Calendar.YEAR)
                && currentDate.get(Calendar.DAY_OF_YEAR) == calendarSlot.get(Calendar.DAY_OF_YEAR))
            relativeString = "Today";
        else if (startTime != null) {
            if (AppUtils.isTomorrow(startTime)) {
                relativeString = "Tomorrow";
            } else {
                relativeString = new SimpleDateFormat("E, dd MMM", Locale.getDefault()).format(startTime);
            }
        }
        return relativeString;
    }


    // True when the date lies on the day after today
    public static boolean isTomorrow(Date inputDate) {
        // Moving the instant back by one day's milliseconds lands it in today exactly when it was
        // tomorrow, so DateUtils.isToday can decide.
        return DateUtils.isToday(inputDate.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    // Converts "yyyy-MM-dd" to a weekday date with year, or an empty string when it does not
    // parse.
    public static String formatLongDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance();
        Calendar calendarSlot = Calendar.getInstance();
        currentDate.setTime(currentDate.getTime());
        Date startTime = null;
        try {
            startTime = sdf.parse(date);
            calendarSlot.setTime(startTime);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }

        return startTime != null ? new SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault()).format(startTime) : "";
    }

    // Applies the same rules and patterns as formatRelativeDate.
    public static String formatRelativeDay(String date) {
        String relativeString = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar currentDate = Calendar.getInstance();
        Calendar calendarSlot = Calendar.getInstance();
        currentDate.setTime(new Date());
        Date startTime = null;
        try {
            startTime = sdf.parse(date);
            calendarSlot.setTime(startTime);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        if (currentDate.get(Calendar.YEAR) == calendarSlot.get(Calendar.YEAR)
                && currentDate.get(Calendar.DAY_OF_YEAR) == calendarSlot.get(Calendar.DAY_OF_YEAR))
            relativeString = "Today";
        else if (startTime != null) {
            if (AppUtils.isTomorrow(startTime)) {
                relativeString = "Tomorrow";
            } else {
                relativeString = new SimpleDateFormat("E, dd MMM", Locale.getDefault()).format(startTime);
            }
        }
        return relativeString;
    }

    // Converts 24-hour "HH:mm:ss" to 12-hour time, e.g. "14:30:00" becomes "02:30 PM"; empty when
    // parsing fails.
    public static String formatTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        return date != null ? new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date) : "";
    }

    // Produces the same 12-hour text as formatTime, since one or two 'a' letters both print the
    // short marker.
    public static String formatTimeAmPm(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        return date != null ? new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date) : "";
    }


    // Reads from the private "MyPref" file through the application context, so any Context works;
    // a missing key gives an empty string.
    public static String getPreference(Context context, String key) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        String result = "";
        if (prefs != null) {
            result = prefs.getString(key, "");
        }
        return result;
    }


    // Writes to the same file getPreference reads; apply updates the in-memory values at once and
    // saves to disk in the background.
    public static void savePreference(Context context, String key, String value) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Null or empty input is rejected before the Android email pattern is tried.
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @SuppressLint("SimpleDateFormat")
    public static boolean isAdult(String birthDate) {
        // Any birth date containing "0000" is treated as not adult without parsing.
        if (birthDate.contains("0000")) {
            return false;
        }

        Calendar dob = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            // If parsing fails, dob stays at today, the age works out to 0 and the result is
            // false.
            dob.setTime(sdf.parse(birthDate));
        } catch (ParseException e) {
            Timber.d(e);
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // One year is taken off when today's month and day fall before the birth month and day.
        // For example, born on 19 July with today on 30 May, 18 calendar years on, gives age 17.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age >= 18;
    }

    // Minutes from now until the given "HH:mm:ss" time on the date that starts the slot, e.g. 150
    // minutes gives "2 hours 30 minutes " and 45 gives "45 minutes ".
    public static String formatTimeLeft(String slot, String time) {
        // The date is the slot text before its first space and must be in "dd-MM-yyyy" form.
        String[] dates = slot.split(" ");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        // Formatting now and parsing it back drops the milliseconds, so both instants are whole
        // seconds before they are subtracted.
        String currentDateStr = sdf.format(new Date());
        Date currentDate, endDate;
        long diff = 0;
        try {
            endDate = sdf.parse(dates[0] + " " + time);
            currentDate = sdf.parse(currentDateStr);
            // toMinutes truncates, so 119 minutes and 59 seconds counts as 119; a parse failure
            // leaves diff at 0.
            diff = TimeUnit.MILLISECONDS.toMinutes(endDate.getTime() - currentDate.getTime());
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        int minutesLeft = (int) diff;

        int minutes = minutesLeft % 60;
        int hours = minutesLeft / 60;
        if (hours > 0)
            return hours + " hours " + minutes + " minutes ";
        return minutes + " minutes ";

    }

    // A null context or a missing ConnectivityManager counts as offline; otherwise the active
    // network must report isConnected.
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager cm = ((ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE));
            NetworkInfo activeNetwork = null;
            if (cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isAvailable = true;
            }
            return isAvailable;
        } else {
            return false;
        }
    }

    // When offline it shows the no-internet toast before returning false, so callers need no
    // message of their own.
    public static boolean checkInternetConnection(Context context) {
        if (!AppUtils.isNetworkAvailable(context)) {
            showToast(context, context.getResources().getString(R.string.no_internet_connection));
            return false;
        } else return true;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // The single OK button only dismisses the dialog.
    public static void showMessageDialog(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.ok), (dialog, which) -> dismissDialog(dialog, which));
        alertDialog.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Like showMessageDialog, but the caller's listener handles the OK click.
    public static void showDialogWithAction(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.ok), onClickListener);
        alertDialog.show();
    }

    // Parses the whole "dd-MM-yy, HH:mm a-HH:mm a" text for its date, prints that as a weekday
    // date and appends everything after the first comma unchanged, so the time range keeps its
    // input form; empty on failure.
    public static String formatBookingDate(String bookingDate) {
        String[] dateSlot = bookingDate.split(",");
        SimpleDateFormat formatterFrom = new SimpleDateFormat("dd-MM-yy, HH:mm a-HH:mm a", Locale.ENGLISH);
        String convertedDate = null;
        try {
            Date date = formatterFrom.parse(bookingDate);
            convertedDate = new SimpleDateFormat("E, dd MMM yy", Locale.ENGLISH).format(date).concat(" " + dateSlot[1]);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        return convertedDate != null ? convertedDate : "";
    }

    // Converts "dd-MM-yyyy HH:mm:SS" text to "dd/MM/yyyy, hh:mm a" with a trailing space; empty
    // when parsing fails.
    public static String formatDateTime(String dateTime) {
        SimpleDateFormat sdfFrom = new SimpleDateFormat("dd-MM-yyyy HH:mm:SS", Locale.getDefault());
        String date = null;
        try {
            Date mDate = sdfFrom.parse(dateTime);
            date = new SimpleDateFormat("dd/MM/yyyy, hh:mm a ", Locale.getDefault()).format(mDate);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }

        return date != null ? date : "";
    }

    // Same input pattern as formatDateTime, printed as day, English month abbreviation and year.
    public static String formatDateShort(String dateTime) {
        SimpleDateFormat sdfFrom = new SimpleDateFormat("dd-MM-yyyy HH:mm:SS", Locale.getDefault());
        String date = null;
        try {
            Date mDate = sdfFrom.parse(dateTime);
            date = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(mDate);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }

        return date != null ? date : "";
    }

    // Takes a year-first date and time and keeps only the day and English month abbreviation.
    public static String formatDayMonth(String dateTime) {
        SimpleDateFormat sdfFrom = new SimpleDateFormat("yyy-MM-dd HH:mm:SS", Locale.getDefault());
        String date = null;
        try {
            Date mDate = sdfFrom.parse(dateTime);
            date = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(mDate);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }

        return date != null ? date : "";
    }

    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getThreeMonthsAgoSlash() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps the day of month where it exists and otherwise uses the month's last
        // day, e.g. the 31st going back into a 30-day month gives the 30th.
        calendar.add(Calendar.MONTH, -3);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    // Same date as getThreeMonthsAgoSlash, in the dashed day-first form that getTodayDashed also
    // uses.
    public static String getThreeMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
    }


    public static String getTodayDashed() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    @SuppressLint("all")
    public static String getAndroidId(Context context) {
        // Reads the ANDROID_ID value from Settings.Secure through the context's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    // Fills the Phrase template from R.string.amount, replacing the key named by
    // R.string.amount_pharse with the amount text as given.
    public static String formatAmount(Context context, String amount) {
        return com.squareup.phrase.Phrase.from(context.getResources().getString(R.string.amount))
                .put(context.getString(R.string.amount_pharse), amount)
                .format().toString();
    }

    // Same substitution as formatAmount, using the order_amount template.
    public static String formatOrderAmount(Context context, String amount) {
        return com.squareup.phrase.Phrase.from(context.getResources().getString(R.string.order_amount))
                .put(context.getString(R.string.amount_pharse), amount)
                .format().toString();
    }

    // Replaces every dash, e.g. "dd-MM-yyyy" text becomes "dd/MM/yyyy"; null gives an empty
    // string.
    public static String dashesToSlashes(String dashDate) {
        if (dashDate != null)
            return dashDate.replaceAll("-", "/");
        return "";
    }


    // A negative amount uses the debit template with the text after the minus, e.g. "-250.50"
    // splits into "" and "250.50"; zero or more uses the credit template with the amount
    // unchanged. Non-numeric text makes parseDouble throw NumberFormatException.
    public static String formatSignedAmount(Context context, String amount) {

        String[] amounts = amount.split("-");
        if (Double.parseDouble(amount) < 0) {
            return com.squareup.phrase.Phrase.from(context.getResources().getString(R.string.amount_debit))
                    .put(context.getString(R.string.amount_pharse), amounts[1])
                    .format().toString();
        } else {
            return com.squareup.phrase.Phrase.from(context.getResources().getString(R.string.amount_credit))
                    .put(context.getString(R.string.amount_pharse), amount)
                    .format().toString();
        }
    }

    public static String formatShippingAddress(OrderDetailSchema.ResponseData.ShippingAddress shippingAddress) {
        return shippingAddress.getAddressLine2() + ", " + shippingAddress.getAddressLine1() + "\n" + shippingAddress.getAddressLine3();
    }

    // The "+91" check runs before trimming and the result is trimmed, so ten bare digits gain the
    // prefix and a number already starting with it is only trimmed.
    public static String withIndiaCode(String mobileNumber) {
        if (mobileNumber.startsWith("+91"))
            return mobileNumber.trim();
        else return "+91" + mobileNumber.trim();
    }

    public static Double parseAmount(String amount) {
        // Strips grouping commas before parsing, e.g. "1,250.50" gives 1250.5.
        return Double.parseDouble(amount.replace(",",""));
    }

    // The parsed date is midnight at the start of that day, so today's date already counts as
    // past; unparseable text gives false.
    public static boolean isPastDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        boolean result = false;
        try {
            Date formattedDate = sdf.parse(date);

            return formattedDate.before(new Date());

        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }
        return result;
    }

    public static String capitalize (String str){
        // Needs at least one character, since substring(0,1) throws on an empty string; only the
        // first character changes.
        return str.substring(0,1).toUpperCase(Locale.ENGLISH) + str.substring(1);
    }

    public static String valueOrNotAvailable(String value){
        // Null and empty strings both become "NA".
        return TextUtils.isEmpty(value) ?"NA":value;
    }

    public static String calculateInstallment(double emi,int amount){
        // Divides 50000 less the emi by amount and keeps two decimals, e.g. emi 10000 over 12
        // gives 40000 / 12 = 3333.33.
        return String.valueOf(amountFormat.format((Double.parseDouble("50000") - emi) / amount));
    }

    // A null repository or an enabled membership gets the nearest price; otherwise the non-member
    // nearest price, or the special price when that is null.
    public static String getPriceForUser (SimpleItemModel item, UserRepository userRepository) {
        return userRepository == null || userRepository.buildMembership().isEnabled() ? (item.nearestPrice()) :
                (item.nonMemberNearestPrice() != null?  (item.nonMemberNearestPrice()) : item.specialPrice());
    }

    // Same choice as the SimpleItemModel overload, using the schema getters.
    public static String getPriceForUser (SimpleItemSchema item, UserRepository userRepository) {
        return userRepository == null || userRepository.buildMembership().isEnabled() ? item.getNearestPrice() :
                (item.getNonMemberNearestPrice() != null? item.getNonMemberNearestPrice() : item.getSpecialPrice());
    }

    // Converts a year-first dashed date to "dd-MM-yyyy"; empty when parsing fails.
    public static String reformatDate(String postedDate) {
        SimpleDateFormat sdfFrom = new SimpleDateFormat("yyy-MM-dd", Locale.getDefault());
        String date = null;
        try {
            Date mDate = sdfFrom.parse(postedDate);
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(mDate);
        } catch (ParseException e) {
            Timber.d(new Throwable(e));
        }

        return date != null ? date : "";
    }

    // Two-letter code of the brand this build is made for
    public static String getBrandCode() {
        String brandCode = "";
        // The switch is on the literal "easyday", so the result is always "ED".
        switch ("easyday") {
            case "easyday":
                brandCode = "ED";
                break;
            case "foodhall":
                brandCode = "FH";
                break;
            case "heritage":
                brandCode = "HE";
                break;
        }
        return brandCode;
    }
}
