/*
 * Binds the views of the main_fragment_home layout to typed final fields, so callers reach
 * btnAbsen, imageSlider, the pegawai card texts and photo, mainmenu, the scroll container and
 * swipeRefresh without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves all thirteen children and builds the instance through the private
 * constructor. Once built, an instance never changes, and getRoot returns the ConstraintLayout
 * that holds every other field.
 */
package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;

import id.co.renmerix.baubaukota.mysiddak.R;

public final class MainFragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a tree whose
   * root is another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnAbsen;

  public final SliderView imageSlider;

  public final LinearLayout layoutDetail;

  public final CardView layoutImage;

  public final CardView layoutPegawai;

  public final ImageView logoMySiddak;

  public final RecyclerView mainmenu;

  public final NestedScrollView nestedScrollview;

  public final TextView pegawaiJabatan;

  public final TextView pegawaiNama;

  public final TextView pegawaiNip;

  public final ImageView pegawaiPhoto;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private MainFragmentHomeBinding(ConstraintLayout rootView, MaterialButton btnAbsen,
      SliderView imageSlider, LinearLayout layoutDetail, CardView layoutImage,
      CardView layoutPegawai, ImageView logoMySiddak, RecyclerView mainmenu,
      NestedScrollView nestedScrollview, TextView pegawaiJabatan, TextView pegawaiNama,
      TextView pegawaiNip, ImageView pegawaiPhoto, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAbsen = btnAbsen;
    this.imageSlider = imageSlider;
    this.layoutDetail = layoutDetail;
    this.layoutImage = layoutImage;
    this.layoutPegawai = layoutPegawai;
    this.logoMySiddak = logoMySiddak;
    this.mainmenu = mainmenu;
    this.nestedScrollview = nestedScrollview;
    this.pegawaiJabatan = pegawaiJabatan;
    this.pegawaiNama = pegawaiNama;
    this.pegawaiNip = pegawaiNip;
    this.pegawaiPhoto = pegawaiPhoto;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  public static MainFragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false even when attaching: parent only supplies layout params, and the
    // explicit addView below attaches the view exactly once. With attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already holds these ids; lookups search below rootView, and each
   * found view is cast to the type of its local variable.
   */
  public static MainFragmentHomeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if btn_absen and swipeRefresh are both absent,
      // the message names btn_absen.
      id = R.id.btn_absen;
      MaterialButton btnAbsen = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsen == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_pegawai;
      CardView layoutPegawai = ViewBindings.findChildViewById(rootView, id);
      if (layoutPegawai == null) {
        break missingId;
      }

      id = R.id.logo_my_siddak;
      ImageView logoMySiddak = ViewBindings.findChildViewById(rootView, id);
      if (logoMySiddak == null) {
        break missingId;
      }

      id = R.id.mainmenu;
      RecyclerView mainmenu = ViewBindings.findChildViewById(rootView, id);
      if (mainmenu == null) {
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

      id = R.id.pegawai_photo;
      ImageView pegawaiPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pegawaiPhoto == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of rootView is the last check.
      return new MainFragmentHomeBinding((ConstraintLayout) rootView, btnAbsen, imageSlider,
          layoutDetail, layoutImage, layoutPegawai, logoMySiddak, mainmenu, nestedScrollview,
          pegawaiJabatan, pegawaiNama, pegawaiNip, pegawaiPhoto, swipeRefresh);
    }
    // Reached only through a break, so id still holds the failing id; getResourceName turns it
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so binding a mismatched layout fails at bind time rather than later on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
