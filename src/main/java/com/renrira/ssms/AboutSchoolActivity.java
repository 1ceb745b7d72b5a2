package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AboutInstitute;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

import java.util.Date;

public class AboutSchoolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_school);

        setupToolbar("About", null, true);

        TextView version = findViewById(R.id.version_name);
        TextView copyright = findViewById(R.id.copyright);

        // The version name comes from the build configuration.
        version.setText(String.format("Version %s", BuildConfig.VERSION_NAME));

        copyright.setText(String.format("%s %s", getString(R.string.renrira_software_copyright), Util.formatDate(new Date(), "yyyy")));

        // Runs after setContentView, because updateView finds its views by id in this layout.
        fetchData(this);

    }

    private void fetchData(Context context) {
        showProgress("Loading..");

        Callback<AboutInstitute> callback = new Callback<AboutInstitute>() {
            @Override
            public void onSuccess(AboutInstitute response) {
                hideProgress();
                updateView(response);
            }

            @Override
            public void onFailure(Throwable e) {
                // No message is shown on failure, and the institute fields are left untouched.
                hideProgress();
            }
        };

        // The id is passed to Institute.about as returned, with no check here for null or empty.
        String id = AppContextHelper.getInstituteId(context);
        Institute.about(context, id, callback);
    }

    private void updateView(AboutInstitute about){
        TextView name = findViewById(R.id.school_name);
        ImageButton fb = findViewById(R.id.fb_button);
        TextView website = findViewById(R.id.school_website_url);
        ImageButton insta = findViewById(R.id.insta_button);
        ImageButton yt = findViewById(R.id.yt_button);
        TextView address = findViewById(R.id.address);

        // A null website leaves the layout text in place. The underline covers the whole string,
        // and with exclusive-exclusive flags, text inserted later at either end is not underlined.
        if (about.getWebsite() != null){
            SpannableStringBuilder spannableString = new SpannableStringBuilder(about.getWebsite());
            spannableString.setSpan(new UnderlineSpan(),0,about.getWebsite().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            website.setText(spannableString);
        }
        // TextUtils.isEmpty treats both null and "" as empty. The button is shown only for a real
        // link, and GONE also frees its space. The listener reads the getter again at click time.
        if (!TextUtils.isEmpty(about.getFb_link())){
            fb.setVisibility(View.VISIBLE);
            fb.setOnClickListener( v -> {
                Util.openLink(this, about.getFb_link());
            });
        } else fb.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(about.getInstagram_link())){
            insta.setVisibility(View.VISIBLE);
            insta.setOnClickListener( v -> {
                Util.openLink(this, about.getInstagram_link());
            });
        } else insta.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(about.getYouTubeLink())){
            yt.setVisibility(View.VISIBLE);
            yt.setOnClickListener( v -> {
                Util.openLink(this, about.getYouTubeLink());
            });
        } else yt.setVisibility(View.GONE);

        // A board title wins over the board name. For example, no title and board "X" gives
        // "Affiliated to X\n". If both are empty, the board line disappears.
        String board = "";

        if(!TextUtils.isEmpty(about.getBoard_title())) {
            board = about.getBoard_title() + "\n";
        } else if (!TextUtils.isEmpty(about.getBoard())) {
            board = "Affiliated to " + about.getBoard() + "\n";
        }

        View cap = findViewById(R.id.academic_partner_view);
        ImageView capImage = findViewById(R.id.academic_partner_img);
        TextView capTitle = findViewById(R.id.academic_partner_title);

        // The block starts hidden and is shown if either a logo or a title exists. With a title
        // but no logo, the image keeps its layout default.
        cap.setVisibility(View.GONE);
        String capLogo = about.getAcademic_partner_logo();
        String capTitleStr = about.getAcademic_partner_title();

        if (!TextUtils.isEmpty(capLogo)){
            cap.setVisibility(View.VISIBLE);
            // Glide loads the logo asynchronously into the image view.
            Glide.with(getApplicationContext()).load(capLogo).into(capImage);
        }

        if(!TextUtils.isEmpty(capTitleStr)){
            cap.setVisibility(View.VISIBLE);
            capTitle.setText(capTitleStr);
        }

        String title = about.getName();
        name.setText(title);
        // The address part always starts the text, even when it is an empty string followed by its
        // newline. Every other null field is skipped, but an empty non-null field still adds its
        // label and newline. For example, address "A", city "C" and phone "1", with all else null,
        // give "A\nC\nPhone: 1\n\n". A blank line separates the contact lines from the board and
        // code lines.
        address.setText(
                (about.getAddress() != null ? about.getAddress() : "") + '\n' +
                (about.getStation() != null ? (about.getStation() + '\n') : "") +
                (about.getCity() != null ? (about.getCity() + '\n') : "") +
                (about.getState() != null ? (about.getState() + '\n') : "") +
                (about.getEmail() != null ? ("Email: " + about.getEmail() + '\n') : "") +
                (about.getPhone() != null ? ("Phone: " + about.getPhone() + '\n') : "") +
                (about.getMobile() != null ? ("Mob: " + about.getMobile() + '\n') : "") +
                (about.getAlternate_phones() != null ? (about.getAlternate_phones() + '\n') : "") + "\n" +

                board +
                (about.getAffiliation_no() != null ? ("Affiliation No. " + about.getAffiliation_no() + "\n") : "") +
                (about.getSchool_code() != null ? ("School Code: " + about.getSchool_code() + "\n") : "")
        );
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutSchoolActivity.class);
        context.startActivity(intent);
    }

}
