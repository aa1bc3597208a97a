/*
 * Lists the user's login sessions from the server and lets the user end one of them. onStart and
 * pull-to-refresh both call get_loginlist with an empty id to reload the list. Tapping a row whose
 * isUserloginhis_at is false asks for confirmation and then calls get_loginlist with that row's
 * id. Every successful reply replaces the adapter's list. A "loginexpired" reply clears the login
 * flag and restarts the task from the splash screen.
 */
package id.co.renmerix.baubaukota.mysiddak.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.co.renmerix.baubaukota.mysiddak.R;
import id.co.renmerix.baubaukota.mysiddak.adapter.LoginListAdapter;
import id.co.renmerix.baubaukota.mysiddak.model.GetLoginListResponseJson;
import id.co.renmerix.baubaukota.mysiddak.model.LoginList;
import id.co.renmerix.baubaukota.mysiddak.myres.ApiServices;
import id.co.renmerix.baubaukota.mysiddak.myres.Log;
import id.co.renmerix.baubaukota.mysiddak.myres.MainApp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLoginList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_list);

        thisApp = ((MainApp) getApplication());
        thisActi = this;

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        loginatlistRecyclerView = findViewById(R.id.loginatlistRecyclerView);
        nestedScrollView = findViewById(R.id.NestedScrollView);

        TextView title = findViewById(R.id.topbar_title);
        title.setText(getString(R.string.app_loginatlist));
        findViewById(R.id.topbar_btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        // A grid with one span lays the rows out as a single column.
        loginatlistRecyclerView.setLayoutManager(new GridLayoutManager(thisActi, 1));
        // The adapter starts with the empty field list, and its rows are replaced through
        // Updatelist once the server answers.
        loginatlistAdapter = new LoginListAdapter(loginLists, thisActi);
        loginatlistRecyclerView.setAdapter(loginatlistAdapter);

        loginatlistAdapter.setClickListener(new LoginListAdapter.ClickListener() {
            @Override
            public void click(LoginList list, int action, View v, int position) {
                // do nothing if status ada = gunakan HP ini
                if (!list.isUserloginhis_at()) {
                    MaterialAlertDialogBuilder builder =
                            new MaterialAlertDialogBuilder(thisActi);
                    builder.setTitle(getString(R.string.btn_logout));
                    builder.setMessage(getString(R.string.msg_logoutask)+"\n"+list.getUserloginhis_msg());
                    // add the buttons
                    builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Logout uses the same endpoint as a reload but passes the row's id,
                            // and the list in the reply redraws the screen.
                            get_loginlist(list.getUserloginhis_id());
                        }
                    });
                    builder.setNegativeButton(getString(R.string.btn_close), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    // create and show the alert dialog
                    builder.show();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // An empty id is the plain reload, as opposed to the row id sent to log a session out.
        get_loginlist("");
    }

    @Override
    public void onRefresh() {
        get_loginlist("");
        // The spinner is stopped right after the request is queued, not when the reply arrives,
        // because enqueue returns at once.
        swipeRefresh.setRefreshing(false);
    }

    private static final String TAG = "ActivityLoginlist";

    private Activity thisActi;
    private MainApp thisApp;

    private NestedScrollView nestedScrollView;
    private SwipeRefreshLayout swipeRefresh;

    private List<LoginList> loginLists = new ArrayList<>();
    private RecyclerView loginatlistRecyclerView;
    private LoginListAdapter loginatlistAdapter;

    public void get_loginlist(String id) {
        String urlnya = "https://attendance.example/ipa/app/applogatlist/";

        if (thisApp.validUrl(urlnya)) {
            thisApp.getServiceGson(ApiServices.class)
                    .get_loginlist(urlnya, id)
                    .enqueue(new Callback<GetLoginListResponseJson>() {
                        @Override
                        public void onResponse(Call<GetLoginListResponseJson> call,
                                               Response<GetLoginListResponseJson> res) {
                            if (res.isSuccessful()) {
                                if (res.body().getStatus() != null) {
                                    if (res.body().getStatus().equals("loginexpired")) {
                                        // These toasts use the overload without a toast type.
                                        thisApp.showAToast(thisActi, res.body().getMsg());
                                        thisApp.isLoggedIn = false;
                                        Intent intent = new Intent(thisActi, ActivitySplash.class);
                                        startActivity(intent);
                                        thisActi.finishAffinity();
                                    } else if (res.body().getStatus().equals("success")) {
                                        // The field is pointed at the server's list before it is
                                        // handed to the adapter, so the two stay the same.
                                        loginLists = res.body().getLoginlists();
                                        loginatlistAdapter.Updatelist(loginLists);
                                    } else {
                                        thisApp.showAToast(thisActi, res.body().getMsg());
                                    }
                                } else {
                                    thisApp.showAToast(thisActi, getString(R.string.msg_jsonnotvalid) + " (Status)");
                                }
                            } else {
                                // An HTTP error status is only logged, so the list on screen stays
                                // as it was.
                                Log.e(TAG, getString(R.string.msg_jsonnotvalid));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLoginListResponseJson> call, Throwable t) {
                            Log.e(TAG, t.getMessage());
                            // A network or parse failure shows the invalid-response message with "
                            // (Failure)" appended.
                            thisApp.showAToast(thisActi,
                                    getString(R.string.msg_jsonnotvalid) + " (Failure)");
                        }
                    });
        }
    }
}
