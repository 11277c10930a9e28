/*
 * Shows the signed-in user's avatar and nickname and turns each menu tap into a navigation that is
 * allowed or refused. onCreateView reads the stored user from PrefsUtil and fills the header.
 * setUserVisibleHint reloads the stored operation list and org each time the page becomes visible,
 * and the click handlers read those two fields, so they rely on that call having run first. The
 * withdraw, account, role, employee and gift entries check operation codes, the packet entry
 * checks the org's YLC version, and the subcontract entry checks the org's subcontract type.
 * Screens started with request code 1000 send the app back to login when they return RESULT_OK.
 */
package com.synerio.palychannelbusiness.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synerio.palychannelbusiness.MyApp;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.util.Logger;
import com.synerio.palychannelbusiness.util.PrefsUtil;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.activity.LoginActivity;
import com.synerio.palychannelbusiness.activity.SettingActivity;
import com.synerio.palychannelbusiness.activity.employee.EmployeeActivity;
import com.synerio.palychannelbusiness.activity.pdupacket.PduPacketActivity;
import com.synerio.palychannelbusiness.activity.promotion.RandomPresentActivity;
import com.synerio.palychannelbusiness.activity.role.RoleActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.AccountListActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.CashActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.view.CircleImageView;

import java.util.List;

public class MainMyFragment extends Fragment {

    @BindView(R.id.headImg)
    CircleImageView mHeadImg;

    @BindView(R.id.nickname)
    TextView mNicknameTv;

    /**
     * Stored user, read once in onCreateView; openImage reuses its photo URL.
     */
    private User user;
    /**
     * Operation codes granted to the user, reloaded on each visible hint and scanned by
     * hasPermission.
     */
    private List<RoleOperation> roleOperations;
    /**
     * Org read together with the operations; openPduPacket and openSubcontract decide on its
     * fields.
     */
    private Org org;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_main_my, container, false);
        ButterKnife.bind(this, view);
        // The entry stored under "user" is cast to User and feeds both the nickname and the avatar
        // below.
        user = (User) PrefsUtil.get(getActivity(), "user", null);
        mNicknameTv.setText(user.getNickName());
        // Glide loads the photo as a bitmap and centre-crops it into the circular view, showing
        // default_head until the image arrives.
        Glide.with(this).load(user.getPhoto()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(mHeadImg);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, as are request codes other than 1000.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // a started screen reported success: return to the login screen
                case 1000:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // Finishing the host activity takes it off the back stack, so pressing back
                    // from login does not return to this menu.
                    getActivity().finish();
                    break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the call that makes the page visible reloads; hiding the page leaves the cached
        // operations and org as they were.
        if (isVisibleToUser) {
            roleOperations = (List<RoleOperation>) PrefsUtil.get(getActivity(), "operation", null);
            org = (Org) PrefsUtil.get(getActivity(), "org", null);
            // Logs the org serialised to JSON by the app's shared parser.
            Logger.log("mOrg:" + MyApp.getJsonParser().toJson(org));
        }
    }

    /**
     * Scans the cached operations in order, comparing each code with equals, and stops at the
     * first match; an empty list or no match gives false. Example: codes [Org.Promotion,
     * Org.WithdrawCash] checked for "Org.WithdrawCash" match at index 1 and return true.
     */
    private boolean hasPermission(String code) {
        boolean result = false;
        for (int i = 0; i < roleOperations.size(); i++) {
            if (code.equals(roleOperations.get(i).getCode())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.headImg)
    public void openImage() {
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        // Passes the same photo URL the header loaded, so the viewer shows that image.
        intent.putExtra("url", user.getPhoto());
        startActivity(intent);
        // Applies the image_in enter animation; 0 means no exit animation for this screen.
        getActivity().overridePendingTransition(R.anim.image_in, 0);
    }

    @OnClick(R.id.withdraw_cash)
    public void openWithdrawCash() {
        // The cash screen and the account list both require the Org.WithdrawCash code.
        if (!hasPermission("Org.WithdrawCash")) {
            showToast("权限不足");
        } else {
            startActivity(new Intent(getActivity(), CashActivity.class));
        }
    }

    @OnClick(R.id.withdraw_cash_account)
    public void openAccount() {
        if (!hasPermission("Org.WithdrawCash")) {
            showToast("权限不足");
        } else {
            startActivity(new Intent(getActivity(), AccountListActivity.class));
        }
    }

    @OnClick(R.id.role)
    public void openRole() {
        // Role and employee management share the Org.EmployeeManager code.
        if (!hasPermission("Org.EmployeeManager")) {
            showToast("权限不足");
        } else {
            startActivity(new Intent(getActivity(), RoleActivity.class));
        }
    }

    @OnClick(R.id.employee)
    public void openEmployee() {
        if (!hasPermission("Org.EmployeeManager")) {
            showToast("权限不足");
        } else {
            startActivity(new Intent(getActivity(), EmployeeActivity.class));
        }
    }

    @OnClick(R.id.store_gift)
    public void openStoreGift() {
        if (!hasPermission("Org.Promotion")) {
            showToast("权限不足");
        } else {
            // Started for a result, so a RESULT_OK return with code 1000 goes back to login
            // through onActivityResult.
            startActivityForResult(new Intent(getActivity(), RandomPresentActivity.class), 1000);
        }
    }

    @OnClick(R.id.pdu_packet)
    public void openPduPacket() {
        // Allowed only when the org has a YLC version whose packet grade id is above zero; a null
        // version, or a grade of 0 or less, is refused. Example: grade 3 opens the screen, grade 0
        // shows the toast.
        if (org.getYLCVersion() == null || org.getYLCVersion().getPduPacketGradeId() <= 0) {
            showToast("权限不足");
        } else {
            startActivityForResult(new Intent(getActivity(), PduPacketActivity.class), 1000);
        }
    }

    @OnClick(R.id.subcontract)
    public void openSubcontract() {
        // Here the allowed case is tested first: only subcontract type 1 opens the screen, and any
        // other value is refused.
        if (org.getSubcontractTypeId() == 1) {
            startActivityForResult(new Intent(getActivity(), SubcontractActivity.class), 1000);
        } else {
            showToast("权限不足");
        }
    }

    @OnClick(R.id.setting)
    public void openSetting() {
        // Settings has no permission check and shares request code 1000, so a RESULT_OK return
        // triggers the login path.
        startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1000);
    }
}
