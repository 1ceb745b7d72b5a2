/*
 * Tests the About School screen opened from the dashboard, using the SchoolServer's data. The
 * cases are a full institute profile, a record with empty or missing optional fields, and a user
 * context that points at institute 9, for which the fetch fails. Each test edits server.data
 * before open() signs in, so the requests made during the test see the edited record.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class AboutSchoolActivityTest extends ServerTestBase {

    /**
     * This is the live first institute record in server.data, so edits made through it change what
     * later requests return.
     */
    private JsonObject institute() {
        return server.data.getAsJsonArray("institutes").get(0).getAsJsonObject();
    }

    /**
     * Waits until the latest dialog is no longer showing, which marks the end of the institute
     * fetch, so the assertions see the views as the answer left them.
     */
    private AboutSchoolActivity open() {
        signIn("teacher");
        tapDashboardEntry("About School");
        AboutSchoolActivity about = next();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return about;
    }

    private static String text(AboutSchoolActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    private static int visibility(AboutSchoolActivity about, int id) {
        return about.findViewById(id).getVisibility();
    }

    @Test
    public void dashboardEntryShowsInstituteProfile() {
        AboutSchoolActivity about = open();
        // The version and year are read from the build and the clock, so these expectations stay
        // correct over time.
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(about, R.id.version_name));
        assertEquals("© Renrira Software " + Calendar.getInstance().get(Calendar.YEAR), text(about, R.id.copyright));
        assertEquals("Green Valley Public School", text(about, R.id.school_name));
        // The website text must be a Spanned that carries exactly one UnderlineSpan over its
        // length, not just plain text.
        Spanned website = (Spanned) ((TextView) about.findViewById(R.id.school_website_url)).getText();
        assertEquals("https://greenvalley.example", website.toString());
        assertEquals(1, website.getSpans(0, website.length(), UnderlineSpan.class).length);
        // The address block is built line by line from the record's fields, then a blank line,
        // then the affiliation lines.
        assertEquals("12 Ring Road\nLajpat Nagar\nNew Delhi\nDelhi\nEmail: office@greenvalley.example\n"
                + "Phone: 011-26830000\nMob: 9810000000\n011-26830001\n\n"
                + "Affiliated to the Central Board of Secondary Education\nAffiliation No. 2730123\nSchool Code: 25123\n",
                text(about, R.id.address));
        assertEquals(View.VISIBLE, visibility(about, R.id.fb_button));
        assertEquals(View.VISIBLE, visibility(about, R.id.insta_button));
        assertEquals(View.VISIBLE, visibility(about, R.id.yt_button));
        // Tapping the button starts a VIEW intent for the profile link, and getNextStartedActivity
        // removes that intent from the queue.
        about.findViewById(R.id.insta_button).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.instagram.com/greenvalley.example", link.getDataString());
        assertEquals(View.VISIBLE, visibility(about, R.id.academic_partner_view));
        assertEquals("Science partner: Young Explorers Lab", text(about, R.id.academic_partner_title));
    }

    @Test
    public void emptyLinksHideButtonsBoardNameIsAffiliationAndTitleAloneShowsPartner() {
        // An empty link hides its button just as a missing one does. A missing board_title falls
        // back to the shorter affiliation wording. A partner with a title but no logo is still
        // shown.
        institute().addProperty("fb_link", "");
        institute().remove("youTubeLink");
        institute().remove("board_title");
        institute().remove("academic_partner_logo");
        AboutSchoolActivity about = open();
        assertEquals(View.GONE, visibility(about, R.id.fb_button));
        assertEquals(View.VISIBLE, visibility(about, R.id.insta_button));
        assertEquals(View.GONE, visibility(about, R.id.yt_button));
        assertTrue(text(about, R.id.address).contains("\n\nAffiliated to CBSE\nAffiliation No."));
        assertEquals(View.VISIBLE, visibility(about, R.id.academic_partner_view));
    }

    @Test
    public void failedFetchKeepsLayoutDefaults() {
        // The signed-in context then names institute 9, so the fetch fails and the views keep
        // their layout defaults: empty texts and hidden buttons and partner view.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("context").addProperty("institute_id", "9");
        AboutSchoolActivity about = open();
        assertEquals("", text(about, R.id.school_name));
        assertEquals("", text(about, R.id.address));
        assertEquals(View.GONE, visibility(about, R.id.fb_button));
        assertEquals(View.GONE, visibility(about, R.id.academic_partner_view));
    }
}
