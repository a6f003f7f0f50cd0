/*
 * Shows one employee's header (avatar, name, branch, ID, job) and a vertical list of their
 * document attachments, all taken from a MyInformationResponse passed in the launching intent.
 * Layout and view binding happen once in onCreate, but init runs from onResume, so the header is
 * refilled and a fresh adapter and layout manager are attached each time the screen returns to the
 * foreground. Tapping a document in the adapter starts ZoomImageActivity with a "url" extra.
 * onRequestPermissionsResult handles request code 3333 by opening the viewer with attachment_url
 * or showing a localized toast.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter.AttachmentsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.Document;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class AttachmentsActivity extends BSActivity {

    /**
     * Recreated on every init call, so it always wraps the document list of the intent's current
     * response.
     */
    AttachmentsAdapter attachmentsAdapter;
    MyInformationResponse myInformationResponse;
    /**
     * Only read in onRequestPermissionsResult as the viewer URL; it starts as an empty string.
     */
    String attachment_url = "";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.img_user)
    ImageView img_user;

    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
    TextView TV_user_name;

    @BindView(R.id.TV_user_branch)
    TextView TV_user_branch;

    @BindView(R.id.TV_user_id)
    TextView TV_user_id;

    @BindView(R.id.TV_user_job)
    TextView TV_user_job;

    LinearLayoutManager layoutManager;

    /**
     * Returns null: this screen has no view model.
     */
    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    /**
     * The layout is set directly with setContentView in onCreate, and this hook returns 0.
     */
    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_attachments);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        // Settings.getLocal takes a label group, a key and English text as its last argument; the
        // same pattern is used for every label below.
        setTitle(Settings.getLocal("documents", LabelKeys.Documents_attachments, "Attachments"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        init();
    }

    public void init() {
        Intent intent = getIntent();
        // If the intent carries no response, init returns here, leaving the header empty and the
        // list without an adapter.
        myInformationResponse = (MyInformationResponse) intent.getSerializableExtra(IntentKeys.MY_INFORMATION_OBJECT);
        if (myInformationResponse == null)
            return;

        myInformationResponse = (MyInformationResponse) intent.getSerializableExtra(IntentKeys.MY_INFORMATION_OBJECT);
        Settings.getInstance(AttachmentsActivity.this)
                .load(myInformationResponse.getEmployee().getAvatar())
                .into(img_user);

        // Avatar, name, branch and job come from the response's employee.
        TV_user_name.setText(myInformationResponse.getEmployee().getFullName());

        if (myInformationResponse.getEmployee().getBranch() != null &&
                myInformationResponse.getEmployee().getBranch().trim().length() != 0) {
            // Builds text such as "Branch: North" from the localized label, ": " and the branch
            // value.
            TV_user_branch.setText(Settings.getLocal
                    ("documents", LabelKeys.Documents_branch, "Branch").concat(": " +
                            myInformationResponse.getEmployee().getBranch()));
        } else {
            // INVISIBLE, not GONE, so the row keeps its space in the layout when the branch is
            // null or only whitespace.
            TV_user_branch.setVisibility(View.INVISIBLE);
        }

        // The ID comes from the UserData singleton's employee, not from the response passed in the
        // intent.
        TV_user_id.setText(Settings.getLocal
                ("documents", LabelKeys.Documents_user_id, "ID").concat(": " +
                        UserData.getInstance().employee.getEmployee_id()));

        // A null or whitespace-only job shows the localized "No job assigned" text instead.
        if (myInformationResponse.getEmployee().getJob() != null &&
                myInformationResponse.getEmployee().getJob().trim().length() != 0) {
            TV_user_job.setText(myInformationResponse.getEmployee().getJob());
        } else {
            TV_user_job.setText(Settings.getLocal
                    ("documents", LabelKeys.Documents_no_job_assigned, "No job assigned"));
        }


        // The cast needs getDocuments to return an ArrayList at runtime; the lambda is the
        // per-document click action.
        attachmentsAdapter = new AttachmentsAdapter(AttachmentsActivity.this, (ArrayList<Document>) myInformationResponse.getEmployee().getDocuments(),
                document -> {

                    // On API 23 and above the viewer URL is Settings.getUrlHeader(...) followed by
                    // document.getAttachment(); below that the raw attachment string is passed
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Whether or not WRITE_EXTERNAL_STORAGE is granted, the same viewer intent
                        // is sent; only the log tag differs.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            Intent intent1 = new Intent(AttachmentsActivity.this, ZoomImageActivity.class);
                            intent1.putExtra("url", Settings.getUrlHeader(AttachmentsActivity.this) + document.getAttachment());
                            startActivity(intent1);
                            Log.e("TAGPhoto", Settings.getUrlHeader(AttachmentsActivity.this) + document.getAttachment());

                        } else {
                            Intent intent1 = new Intent(AttachmentsActivity.this, ZoomImageActivity.class);
                            intent1.putExtra("url", Settings.getUrlHeader(AttachmentsActivity.this) + document.getAttachment());
                            startActivity(intent1);
                            Log.e("TAGPhoto1", Settings.getUrlHeader(AttachmentsActivity.this) + document.getAttachment());
                        }
                    } else {
                        Intent intent1 = new Intent(AttachmentsActivity.this, ZoomImageActivity.class);
                        intent1.putExtra("url", document.getAttachment());
                        startActivity(intent1);
                    }
                });

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(attachmentsAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 3333 are handled, and only the first grant result is
        // checked.
        if (requestCode == 3333) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent(AttachmentsActivity.this, ZoomImageActivity.class);
                // Passes the attachment_url field as the "url" extra, in the same way the click
                // handler does.
                intent1.putExtra("url", attachment_url);
                startActivity(intent1);
            } else {
                Toast.makeText(this, Settings.getLocal
                        ("documents", LabelKeys.documents_you_need_to_allow_permission_to_access_this_file, "You need to allow permission to access this file"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The activity itself is the lifecycle owner handed to the base class.
     */
    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * No retry action is supplied for errors on this screen.
     */
    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
