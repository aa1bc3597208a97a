/*
 * Shows on a month calendar the days the signed-in employee has an attendance record, and opens a
 * detail screen for any day tapped. onCreate builds the top bar and fixes the calendar range. Each
 * onStart fetches the attendance list for thisApp.pegawai_id and copies each record's check-in
 * date string into tanggalabsen. setEvent then parses those strings, groups each day by whether
 * its neighbouring days are also present, and adds one decorator per group. A "loginexpired" reply
 * clears the login flag and restarts the task from the splash screen.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.model.AbsensiList;
import id.co.renmerix.baubaukota.mysiddak.model.GetAppAbsensiListResponseJson;
import id.co.renmerix.baubaukota.mysiddak.myres.AToast;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.EventDecorator;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAbsensiList extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absensi_list);

        thisApp = ((MainApp) getApplication());
        thisActi = this;

        TextView title = findViewById(R.id.topbar_title);
        title.setText(getString(R.string.app_absensi_list));
        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        calendarView = this.findViewById(R.id.calendarView);
        // The range starts at a fixed date, parsed through getLocalDate, and ends on 31 December
        // of the current year, so the rest of this year can be browsed but next year cannot.
        LocalDate start_cal = getLocalDate("2020-01-01");
        LocalDate end_cal = LocalDate.of(LocalDate.now().getYear(), 12, 31);

        calendarView.state().edit().
                setMinimumDate(start_cal).setMaximumDate(end_cal).commit();

        // The tapped day goes to the detail screen as LocalDate.toString() under the extra "tgl",
        // which is ISO form, for example "2021-03-05".
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Intent intent = new Intent(thisActi, ActivityAbsensiDetail.class);
                intent.putExtra("tgl", date.getDate().toString());
                startActivity(intent);
            }
        });

        calendarView.invalidateDecorators();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fetch runs in onStart rather than onCreate, so coming back from the detail screen
        // reloads the marks.
        get_absenlist();
    }

    private MaterialCalendarView calendarView;

    // Groups the attendance dates by their neighbours and decorates them in the chosen colour
    private void setEvent(List<String> dayList, int warna) {
        // All existing decorators are dropped first, so repeated onStart reloads replace the marks
        // instead of stacking new decorators on old ones.
        calendarView.removeDecorators();

        List<LocalDate> localdays = new ArrayList<>();
        // Strings that getLocalDate cannot parse come back as null and are skipped, so one bad
        // record does not stop the others.
        for (String listday : dayList) {
            LocalDate locald = getLocalDate(listday);
            if (locald != null) {
                localdays.add(locald);
            }
        }

        //day check
        List<CalendarDay> dates1 = new ArrayList<>(); //dates1 = previous day
        List<CalendarDay> dates2 = new ArrayList<>(); //dates2 = previous + next Day
        List<CalendarDay> dates3 = new ArrayList<>(); //dates3 = next Day
        List<CalendarDay> dates4 = new ArrayList<>(); //dates4 = single Day
        // Each date is compared with every date in the list, so the cost grows with the square of
        // the list size. foundDay means the previous day is present and foundDay2 means the next
        // day is. For 3, 4, 5 and 9 of a month: 3 has only a next day and goes to dates3, 4 has
        // both and goes to dates2, 5 has only a previous day and goes to dates1, and 9 has neither
        // and goes to dates4. A repeated date is never its own neighbour, because a date is only
        // matched against one day before or after it.
        for (LocalDate localDate : localdays) {
            boolean foundDay = false;
            boolean foundDay2 = false;
            for (LocalDate subLocalDate : localdays) {
                if (localDate.isEqual(subLocalDate.plusDays(1))) {
                    foundDay = true;
                }
                if (subLocalDate.isEqual(localDate.plusDays(1))) {
                    foundDay2 = true;
                }
            }

            if (foundDay2 && foundDay) { //tengah
                CalendarDay calendarDay = CalendarDay.from(localDate);
                dates2.add(calendarDay);
            } else if (foundDay) { //previous day
                CalendarDay calendarDay1 = CalendarDay.from(localDate);
                dates1.add(calendarDay1);
            } else if (foundDay2) { //next day
                CalendarDay calendarDay1 = CalendarDay.from(localDate);
                dates3.add(calendarDay1);
            } else { //single
                CalendarDay calendarDay1 = CalendarDay.from(localDate);
                dates4.add(calendarDay1);
            }
        }

        // Only a value equal to pink (0) picks the p_ drawable; gray or any other value picks the
        // g_ one. Within one colour every group gets the same drawable.
        if (warna == pink) {
            setDecor(dates2, R.drawable.p_independent);
            setDecor(dates1, R.drawable.p_independent);
            setDecor(dates3, R.drawable.p_independent);
            setDecor(dates4, R.drawable.p_independent);
        } else {
            setDecor(dates2, R.drawable.g_independent);
            setDecor(dates1, R.drawable.g_independent);
            setDecor(dates3, R.drawable.g_independent);
            setDecor(dates4, R.drawable.g_independent);
        }
    }

    /**
     * Each call adds a separate EventDecorator, even when the list is empty.
     */
    private void setDecor(List<CalendarDay> dayList, int drawable) {
        calendarView.addDecorators(new EventDecorator(thisActi, drawable, dayList));
    }

    private String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Parses "yyyy-MM-dd" with an English-locale SimpleDateFormat and copies the fields through a
     * Calendar. Calendar months count from zero, so "2021-03-05" gives MONTH 2, and adding 1 makes
     * March. A null input makes parse throw NullPointerException, and unparseable text throws
     * ParseException; both return null. The default lenient parsing rolls an out-of-range day
     * forward, so "2021-02-30" becomes 2 March.
     */
    LocalDate getLocalDate(String Date) {
        SimpleDateFormat df2 = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        try {
            Date date = df2.parse(Date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            return LocalDate.of(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private Activity thisActi;
    private MainApp thisApp;

    private static final String TAG = "ActivityAbsensiList";

    private List<AbsensiList> absensiLists;

    /**
     * Nothing is requested if validUrl rejects the address. The reply arrives asynchronously on
     * the Retrofit callback.
     */
    public void get_absenlist() {
        String urlnya = "https://attendance.example/ipa/app/absenlist/";

        if (thisApp.validUrl(urlnya)) {
            thisApp.getServiceGson(ApiServices.class)
                    .get_absensilist(urlnya, thisApp.pegawai_id)
                    .enqueue(new Callback<GetAppAbsensiListResponseJson>() {
                        @Override
                        public void onResponse(Call<GetAppAbsensiListResponseJson> call,
                                               Response<GetAppAbsensiListResponseJson> res) {
                            if (res.isSuccessful()) {
                                if (res.body().getStatus() != null) {
                                    // An expired session shows the server message, clears
                                    // isLoggedIn and opens the splash screen. finishAffinity then
                                    // closes this activity and those below it in the task.
                                    if (res.body().getStatus().equals("loginexpired")) {
                                        thisApp.showAToast(thisActi, res.body().getMsg(), AToast.warning);
                                        thisApp.isLoggedIn = false;
                                        Intent intent = new Intent(thisActi, ActivitySplash.class);
                                        startActivity(intent);
                                        thisActi.finishAffinity();
                                    } else if (res.body().getStatus().equals("success")) {
                                        absensiLists = res.body().getList();
                                        // The list is emptied before it is refilled, so a reload
                                        // does not duplicate dates.
                                        tanggalabsen.clear();
                                        for (int i = 0; i < absensiLists.size(); i++) {
                                            tanggalabsen.add(absensiLists.get(i).getAbsensi_tglmasuk_format_tgl());
                                        }
                                        Log.e(TAG, String.valueOf(tanggalabsen));
                                        // This fetch always marks days in gray.
                                        setEvent(tanggalabsen, gray);
                                    } else {
                                        thisApp.showAToast(thisActi, res.body().getMsg(), AToast.error);
                                    }
                                } else {
                                    thisApp.showAToast(thisActi
                                            , getString(R.string.msg_jsonnotvalid) + " (Status)", AToast.error);
                                }
                            } else {
                                // An HTTP error status is only logged, with no toast.
                                Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAppAbsensiListResponseJson> call,
                                              Throwable t) {
                            Log.e(TAG, t.getMessage());
                            thisApp.showAToast(thisActi, getString(R.string.msg_resnull) + " (Failure)", AToast.error);
                        }
                    });
        }
    }
    
    /**
     * pink and gray are only selector values for setEvent.
     */
    private int pink = 0;
    private int gray = 1;

    private List<String> tanggalabsen = new ArrayList<>();
}
