/*
 * Binds the account screen layout and holds twenty-three named child views of a ConstraintLayout
 * root: rows, cards, text labels, a NestedScrollView and a SwipeRefreshLayout. Callers inflate the
 * layout with inflate, which delegates to bind, or they bind a view inflated elsewhere. bind
 * resolves every view in a fixed order and builds the binding only after all twenty-three lookups
 * succeed, so callers can use each field without null checks. If any ID is absent, it throws a
 * NullPointerException whose message names the first absent ID in lookup order.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class MainFragmentAkunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountPegawaiJabatan, accountPegawaiNama and accountPegawaiNip are LinearLayouts, separate
   * from the TextViews pegawaiJabatan, pegawaiNama and pegawaiNip, which have their own IDs; text
   * can be set only on the TextView fields.
   */
  @NonNull
  public final LinearLayout accountPegawaiJabatan;

  @NonNull
  public final LinearLayout accountPegawaiNama;

  @NonNull
  public final LinearLayout accountPegawaiNip;

  @NonNull
  public final LinearLayout accountProfilPdf;

  @NonNull
  public final LinearLayout accountUbahPass;

  /**
   * accountUbahPoto is a LinearLayout found by account_ubah_poto; ubahFoto further down is a
   * separate TextView found by ubah_foto.
   */
  @NonNull
  public final LinearLayout accountUbahPoto;

  /**
   * accountlogout is a TextView, while settingLogout is a LinearLayout with its own ID; they are
   * two different views.
   */
  @NonNull
  public final TextView accountlogout;

  @NonNull
  public final LinearLayout appVersion;

  /**
   * editProfile and layoutUserdetail are both CardViews, each found by its own ID.
   */
  @NonNull
  public final CardView editProfile;

  @NonNull
  public final CardView layoutUserdetail;

  /**
   * nestedScrollview and swipeRefresh are found as descendants of the root and are not the root
   * itself; getRoot still returns the ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView pegawaiJabatan;

  @NonNull
  public final LinearLayout pegawaiLoginlist;

  @NonNull
  public final TextView pegawaiNama;

  @NonNull
  public final TextView pegawaiNip;

  @NonNull
  public final TextView pegawaiTotlogin;

  @NonNull
  public final TextView profilPdf;

  @NonNull
  public final LinearLayout settingLogout;

  @NonNull
  public final TextView settingSoftver;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView ubahFoto;

  @NonNull
  public final TextView ubahPass;

  /**
   * Takes the root plus all twenty-three views in the same order as the fields; only bind calls
   * it, after every lookup has returned non-null.
   */
  private MainFragmentAkunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountPegawaiJabatan, @NonNull LinearLayout accountPegawaiNama,
      @NonNull LinearLayout accountPegawaiNip, @NonNull LinearLayout accountProfilPdf,
      @NonNull LinearLayout accountUbahPass, @NonNull LinearLayout accountUbahPoto,
      @NonNull TextView accountlogout, @NonNull LinearLayout appVersion,
      @NonNull CardView editProfile, @NonNull CardView layoutUserdetail,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView pegawaiJabatan,
      @NonNull LinearLayout pegawaiLoginlist, @NonNull TextView pegawaiNama,
      @NonNull TextView pegawaiNip, @NonNull TextView pegawaiTotlogin, @NonNull TextView profilPdf,
      @NonNull LinearLayout settingLogout, @NonNull TextView settingSoftver,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView topText,
      @NonNull TextView ubahFoto, @NonNull TextView ubahPass) {
    this.rootView = rootView;
    this.accountPegawaiJabatan = accountPegawaiJabatan;
    this.accountPegawaiNama = accountPegawaiNama;
    this.accountPegawaiNip = accountPegawaiNip;
    this.accountProfilPdf = accountProfilPdf;
    this.accountUbahPass = accountUbahPass;
    this.accountUbahPoto = accountUbahPoto;
    this.accountlogout = accountlogout;
    this.appVersion = appVersion;
    this.editProfile = editProfile;
    this.layoutUserdetail = layoutUserdetail;
    this.nestedScrollview = nestedScrollview;
    this.pegawaiJabatan = pegawaiJabatan;
    this.pegawaiLoginlist = pegawaiLoginlist;
    this.pegawaiNama = pegawaiNama;
    this.pegawaiNip = pegawaiNip;
    this.pegawaiTotlogin = pegawaiTotlogin;
    this.profilPdf = profilPdf;
    this.settingLogout = settingLogout;
    this.settingSoftver = settingSoftver;
    this.swipeRefresh = swipeRefresh;
    this.topText = topText;
    this.ubahFoto = ubahFoto;
    this.ubahPass = ubahPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentAkunBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentAkunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; when attachToParent is
    // true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_fragment_akun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentAkunBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of ID name, from account_pegawai_jabatan to ubah_pass. The
    // first null breaks out of the block with id still set to that view's ID, and the rest are
    // skipped. For example, if both edit_profile and top_text are absent, the search stops at
    // edit_profile, the ninth lookup, and only that name appears in the exception.
    missingId: {
      id = R.id.account_pegawai_jabatan;
      LinearLayout accountPegawaiJabatan = ViewBindings.findChildViewById(rootView, id);
      if (accountPegawaiJabatan == null) {
        break missingId;
      }

      id = R.id.account_pegawai_nama;
      LinearLayout accountPegawaiNama = ViewBindings.findChildViewById(rootView, id);
      if (accountPegawaiNama == null) {
        break missingId;
      }

      id = R.id.account_pegawai_nip;
      LinearLayout accountPegawaiNip = ViewBindings.findChildViewById(rootView, id);
      if (accountPegawaiNip == null) {
        break missingId;
      }

      id = R.id.account_profil_pdf;
      LinearLayout accountProfilPdf = ViewBindings.findChildViewById(rootView, id);
      if (accountProfilPdf == null) {
        break missingId;
      }

      id = R.id.account_ubah_pass;
      LinearLayout accountUbahPass = ViewBindings.findChildViewById(rootView, id);
      if (accountUbahPass == null) {
        break missingId;
      }

      id = R.id.account_ubah_poto;
      LinearLayout accountUbahPoto = ViewBindings.findChildViewById(rootView, id);
      if (accountUbahPoto == null) {
        break missingId;
      }

      id = R.id.accountlogout;
      TextView accountlogout = ViewBindings.findChildViewById(rootView, id);
      if (accountlogout == null) {
        break missingId;
      }

      id = R.id.app_version;
      LinearLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      CardView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.layout_userdetail;
      CardView layoutUserdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserdetail == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.pegawai_jabatan;
      TextView pegawaiJabatan = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiJabatan == null) {
        break missingId;
      }

      id = R.id.pegawai_loginlist;
      LinearLayout pegawaiLoginlist = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiLoginlist == null) {
        break missingId;
      }

      id = R.id.pegawai_nama;
      TextView pegawaiNama = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiNama == null) {
        break missingId;
      }

      id = R.id.pegawai_nip;
      TextView pegawaiNip = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiNip == null) {
        break missingId;
      }

      id = R.id.pegawai_totlogin;
      TextView pegawaiTotlogin = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiTotlogin == null) {
        break missingId;
      }

      id = R.id.profil_pdf;
      TextView profilPdf = ViewBindings.findChildViewById(rootView, id);
      if (profilPdf == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      LinearLayout settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_softver;
      TextView settingSoftver = ViewBindings.findChildViewById(rootView, id);
      if (settingSoftver == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.ubah_foto;
      TextView ubahFoto = ViewBindings.findChildViewById(rootView, id);
      if (ubahFoto == null) {
        break missingId;
      }

      id = R.id.ubah_pass;
      TextView ubahPass = ViewBindings.findChildViewById(rootView, id);
      if (ubahPass == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown rather than the NullPointerException below.
      return new MainFragmentAkunBinding((ConstraintLayout) rootView, accountPegawaiJabatan,
          accountPegawaiNama, accountPegawaiNip, accountProfilPdf, accountUbahPass, accountUbahPoto,
          accountlogout, appVersion, editProfile, layoutUserdetail, nestedScrollview,
          pegawaiJabatan, pegawaiLoginlist, pegawaiNama, pegawaiNip, pegawaiTotlogin, profilPdf,
          settingLogout, settingSoftver, swipeRefresh, topText, ubahFoto, ubahPass);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
