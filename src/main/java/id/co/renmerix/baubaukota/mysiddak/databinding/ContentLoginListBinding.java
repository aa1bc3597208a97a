package id.co.renmerix.baubaukota.mysiddak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.renmerix.baubaukota.mysiddak.R;

/**
 * A view binding class for the layout at {@code content_login_list.xml}.
 */
public final class ContentLoginListBinding implements ViewBinding {
  /**
   * Root of content_login_list is a LinearLayout, unlike the activity layouts.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The `account_login_msg` view reference from the layout file.
   */
  @NonNull
  public final TextView accountLoginMsg;

  /**
   * The `account_login_time` view reference from the layout file.
   */
  @NonNull
  public final TextView accountLoginTime;

  /**
   * The `account_loginbtn` view reference from the layout file.
   */
  @NonNull
  public final LinearLayout accountLoginbtn;

  /**
   * Only bind constructs this, after all three children are found.
   */
  private ContentLoginListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountLoginMsg, @NonNull TextView accountLoginTime,
      @NonNull LinearLayout accountLoginbtn) {
    this.rootView = rootView;
    this.accountLoginMsg = accountLoginMsg;
    this.accountLoginTime = accountLoginTime;
    this.accountLoginbtn = accountLoginbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ContentLoginListBinding for {@code content_login_list.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of ContentLoginListBinding.
   */
  @NonNull
  public static ContentLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Items built this way get no layout params from a list container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ContentLoginListBinding for {@code content_login_list.xml}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent to which the view is attached.
   * @param attachToParent Whether to attach the view to the parent.
   * @return A new instance of ContentLoginListBinding.
   */
  @NonNull
  public static ContentLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflating for a list, callers pass the container as parent with attachToParent false,
    // so the item gets layout params but is not added.
    View root = inflater.inflate(R.layout.content_login_list, parent, false);
    // Attaching is done by hand. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view for {@code content_login_list.xml} (specified by {@code rootView}) and populates the references from the layout.
   *
   * @param rootView The View of the layout to bind to.
   * @return A new instance of ContentLoginListBinding.
   */
  @NonNull
  public static ContentLoginListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // Each lookup records its ID first, so a break reports the first missing view among
    // account_login_msg, account_login_time and account_loginbtn.
    missingId: {
      TextView accountLoginMsg = ViewBindings.findChildViewById(rootView, id = R.id.account_login_msg);
      if (accountLoginMsg == null) {
        break missingId;
      }

      TextView accountLoginTime = ViewBindings.findChildViewById(rootView, id = R.id.account_login_time);
      if (accountLoginTime == null) {
        break missingId;
      }

      LinearLayout accountLoginbtn = ViewBindings.findChildViewById(rootView, id = R.id.account_loginbtn);
      if (accountLoginbtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ContentLoginListBinding((LinearLayout) rootView, accountLoginMsg,
          accountLoginTime, accountLoginbtn);
    }
    // Only reached after a break, so id names the absent view.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
