/*
 * Drives the team screens as a user would under Robolectric, with user 1001 logged in unless a
 * test says otherwise. Each test reaches a member's screen in one of two ways: through
 * TeamSupport.team and memberAction from the team list, or straight from an intent built by
 * member. It then acts on that screen's views. It checks what the screen shows (texts, toasts,
 * result codes, whether it finishes) and what BackendStub's records hold afterwards. A finished
 * screen's result reaches its caller only when the test passes it on with receiveResult; the test
 * then waits for the caller to reload.
 */
package com.nordelin.tjmy.team;

import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.team.TeamSupport.memberAction;
import static com.nordelin.tjmy.team.TeamSupport.team;
import static com.nordelin.tjmy.TestSupport.confirm;
import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toast;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.GaroupDetailActivity;
import com.nordelin.tjmy.ui.activity.TeamAuthAppDetailActivity;
import com.nordelin.tjmy.ui.activity.TeamAuthAppsActivity;
import com.nordelin.tjmy.ui.activity.TeamNotesActivity;
import com.nordelin.tjmy.ui.activity.TeamSpaceRentSettingActivity;
import com.nordelin.tjmy.ui.activity.TeamWorksAuditActivity;
import com.nordelin.tjmy.ui.activity.TeamWorksAuditDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The team: a member's auth applications and works audits (pass or reject), notes on a member and the
 * member's space rent setting, each reached from 我的团队 in space management, against the backend stand-in (user 1001
 * leads members 1002 and 1003).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Opens a member screen without going through the team list, carrying only the member's uid as
     * a long "uid" extra. This lets a test aim at any member, even one the logged-in user does not
     * lead.
     */
    private static Intent member(Class<?> screen, long uid) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("uid", uid);
    }

    @Test
    public void passingAnApplicationDecidesItAndTheListShowsItPassed() {
        login(1001);
        GaroupDetailActivity team = team();
        // Row 0 of the team list is 王二. Every memberAction in this class taps position 0, and the
        // notes and rent tests later find that member's record under uid 1002.
        assertEquals("王二", ((TextView) row(team.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_name)).getText().toString());
        TeamAuthAppsActivity list = open(TeamAuthAppsActivity.class, memberAction(team, 0, "认证申请", TeamAuthAppsActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The rows are waited for rather than counted at once. Two applications belong to this
        // member.
        waitFor("applications", () -> count(rows) == 2);
        assertEquals("摄影师认证", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待审核", ((TextView) row(rows, 0).findViewById(R.id.tv_status)).getText().toString());

        row(rows, 0).performClick();
        // The intent is kept because receiveResult must later be given the same intent the list
        // fired.
        Intent toDetail = started(list, TeamAuthAppDetailActivity.class);
        TeamAuthAppDetailActivity detail = open(TeamAuthAppDetailActivity.class, toDetail);
        assertEquals("摄影师认证", text(detail, R.id.tv_title));
        // one row per key of the extras, the picture's link shown as a picture
        LinearLayout rowsOfDetail = detail.findViewById(R.id.ll_container);
        assertEquals(3, rowsOfDetail.getChildCount());
        assertEquals("真实姓名", ((TextView) rowsOfDetail.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王二", ((TextView) rowsOfDetail.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // This only checks that the third row has an iv_content view, not what it displays.
        assertTrue(rowsOfDetail.getChildAt(2).findViewById(R.id.iv_content) != null);

        pause();
        detail.findViewById(R.id.tv_pass).performClick();
        confirm();
        // Passing needs the confirm dialog. The detail screen finishing is the sign that the
        // decision was saved.
        waitFor("passed", detail::isFinishing);
        assertEquals(TeamAuthAppDetailActivity.TEAM_AUTH_APP_DETAIL_RESULT_CODE, shadowOf(detail).getResultCode());
        // The decision is written to the authApplies record with applyId 71, which is the
        // application in row 0.
        assertEquals("passed", BackendStub.find("authApplies", "applyId", 71).get("applyStatus").getAsString());

        // This hands the detail's result back to the list, as returning to it would. Without it
        // the list never reloads and the wait below times out.
        shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        waitFor("reloaded", () -> "已通过".equals(((TextView) row(rows, 0).findViewById(R.id.tv_status)).getText().toString()));
        // The list also sets its own result code, so the screen that opened it learns that
        // something changed.
        assertEquals(TeamAuthAppsActivity.TEAM_AUTH_APPS_RESULT_CODE, shadowOf(list).getResultCode());
    }

    @Test
    public void aDecidedApplicationAndAnotherLeadersMemberAreRefused() {
        login(1001);
        // The record is set to rejected before the list loads, so both the list and the detail
        // open on an already decided application.
        BackendStub.find("authApplies", "applyId", 71).addProperty("applyStatus", "rejected");
        TeamAuthAppsActivity list = open(TeamAuthAppsActivity.class, member(TeamAuthAppsActivity.class, 1002));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor("applications", () -> count(rows) == 2);
        row(rows, 0).performClick();
        TeamAuthAppDetailActivity detail = open(TeamAuthAppDetailActivity.class, started(list, TeamAuthAppDetailActivity.class));
        // the screen was opened on the old state; the stand-in holds the decision
        BackendStub.find("authApplies", "applyId", 71).addProperty("applyStatus", "passed");
        pause();
        detail.findViewById(R.id.tv_reject).performClick();
        confirm();
        // Rejecting after confirming is refused with a toast because the record is already
        // decided.
        toasted("该申请已处理");
        assertFalse(detail.isFinishing());
        // The refused reject wrote nothing: the record keeps the passed status set above, not
        // rejected.
        assertEquals("passed", BackendStub.find("authApplies", "applyId", 71).get("applyStatus").getAsString());

        // 1001 is nobody's member: its applications are not 1002's to see
        login(1002);
        TeamAuthAppsActivity other = open(TeamAuthAppsActivity.class, member(TeamAuthAppsActivity.class, 1001));
        // User 1002 asking for 1001's applications gets a toast. The list is checked right after
        // the toast and stays empty.
        toasted("不是你的团队成员");
        assertEquals(0, count(other.findViewById(R.id.recyclerview)));
    }

    @Test
    public void rejectingAWorkTakesItOffTheAuditList() {
        login(1001);
        TeamWorksAuditActivity list = open(TeamWorksAuditActivity.class, memberAction(team(), 0, "作品审核", TeamWorksAuditActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // 508 was passed before: only the two under review
        waitFor("audits", () -> count(rows) == 2);
        assertEquals("江景两房样板间", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());

        row(rows, 0).performClick();
        Intent toDetail = started(list, TeamWorksAuditDetailActivity.class);
        // The works uid travels as a long extra. The -1 default makes a missing extra fail the
        // check instead of matching by chance.
        assertEquals(503, toDetail.getLongExtra("worksUid", -1));
        TeamWorksAuditDetailActivity detail = open(TeamWorksAuditDetailActivity.class, toDetail);
        waitFor("detail", () -> "江景两房样板间".equals(text(detail, R.id.tv_title)));
        // The shown username is compared with the owner field of works record 503, not with a
        // fixed string.
        assertEquals(BackendStub.find("works", "uid", 503).get("owner").getAsString(), text(detail, R.id.tv_username));
        pause();
        detail.findViewById(R.id.iv_plan).performClick();
        assertTrue(detail.findViewById(R.id.iv_plan).isSelected());
        // After tapping the plan image, plan is selected and cover is not.
        assertFalse(detail.findViewById(R.id.iv_cover).isSelected());

        pause();
        // Unlike rejecting an application, rejecting a work needs no confirm call here. The screen
        // finishes at once after saving.
        detail.findViewById(R.id.tv_reject).performClick();
        waitFor("audited", detail::isFinishing);
        // A work's audit state lives in the worksLogos record keyed by worksUid, not in the works
        // record.
        assertEquals("rejected", BackendStub.find("worksLogos", "worksUid", 503).get("logosState").getAsString());
        shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        waitFor("reloaded", () -> count(rows) == 1);
        // After the reload only the other work remains, so a rejected work leaves the audit list.
        assertEquals("原木风家具展厅", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void notesAreSavedTrimmedAndReturned() {
        login(1001);
        GaroupDetailActivity team = team();
        Intent toNotes = memberAction(team, 0, "备注", TeamNotesActivity.class);
        TeamNotesActivity notes = open(TeamNotesActivity.class, toNotes);
        // The notes screen opens with the member's existing note already filled in.
        assertEquals("样板间客户", text(notes, R.id.et_text));
        ((EditText) notes.findViewById(R.id.et_text)).setText("  老客户，周末联系  ");
        notes.findViewById(R.id.tv_finish).performClick();
        waitFor("saved", notes::isFinishing);
        assertEquals(TeamNotesActivity.TEAM_NOTES_RESULT_CODE, shadowOf(notes).getResultCode());
        // Saving trims the spaces around the text: "  老客户，周末联系  " is returned as "老客户，周末联系". The
        // trimmed text goes both in the result's "note" extra and in the teamMembers record of uid
        // 1002.
        assertEquals("老客户，周末联系", shadowOf(notes).getResultIntent().getStringExtra("note"));
        assertEquals("老客户，周末联系", BackendStub.find("teamMembers", "uid", 1002).get("note").getAsString());
        // back on the team, the member's notes open with the new text
        shadowOf(team).receiveResult(toNotes, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        // Once the team has received the result, the next 备注 intent it starts carries the new note
        // as its "note" extra.
        assertEquals("老客户，周末联系", memberAction(team, 0, "备注", TeamNotesActivity.class).getStringExtra("note"));

        // This notes screen is opened with no extras at all.
        TeamNotesActivity noUid = open(TeamNotesActivity.class);
        noUid.findViewById(R.id.tv_finish).performClick();
        assertEquals("无效的uid", toast());
        // Saving without a uid only toasts; the screen stays open.
        assertFalse(noUid.isFinishing());
    }

    @Test
    public void spaceRentSettingShowsSavesAndUsesAGeneratedCode() {
        login(1001);
        TeamSpaceRentSettingActivity setting = open(TeamSpaceRentSettingActivity.class, memberAction(team(), 0, "空间出租设置", TeamSpaceRentSettingActivity.class));
        // The area and price come from the member's record and are waited for before being read.
        waitFor("setting", () -> "120".equals(text(setting, R.id.et_area)));
        assertEquals("3000", text(setting, R.id.et_renting_price));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_generate_coupon).getVisibility());

        // a discount is a number of tenths between 0 and 10
        ((EditText) setting.findViewById(R.id.et_generate_discounts)).setText("12");
        setting.findViewById(R.id.tv_generate).performClick();
        // A value of 12 falls outside 0 to 10, so no code is generated.
        assertEquals("请输入有效的折扣", toast());
        pause();
        ((EditText) setting.findViewById(R.id.et_generate_discounts)).setText("8.5");
        setting.findViewById(R.id.tv_generate).performClick();
        // Generation succeeded once the code field is no longer empty.
        waitFor("generated", () -> !text(setting, R.id.et_renting_discounts_code).isEmpty());
        String code = text(setting, R.id.et_renting_discounts_code);
        // The rate is stored as a fraction: 8.5 tenths becomes 8.5 / 10 = 0.85. The delta allows
        // for floating-point error.
        assertEquals(0.85, BackendStub.find("discountCoupons", "couponCode", code).get("couponRate").getAsDouble(), 0.001);

        pause();
        ((EditText) setting.findViewById(R.id.et_area)).setText("");
        setting.findViewById(R.id.tv_confirm).performClick();
        // An empty area is refused with a toast before anything is saved.
        assertEquals("面积不能为空", toast());
        pause();
        ((EditText) setting.findViewById(R.id.et_area)).setText("150");
        ((EditText) setting.findViewById(R.id.et_renting_price)).setText("3500");
        setting.findViewById(R.id.tv_confirm).performClick();
        waitFor("saved", setting::isFinishing);
        assertEquals("150", BackendStub.find("teamMembers", "uid", 1002).get("storeTotalArea").getAsString());
        // Confirming saves the area and ties the generated code to member 1002's record.
        assertEquals(code, BackendStub.find("teamMembers", "uid", 1002).get("couponCode").getAsString());

        // read back: the code and its rate
        TeamSpaceRentSettingActivity again = open(TeamSpaceRentSettingActivity.class, member(TeamSpaceRentSettingActivity.class, 1002));
        waitFor("read", () -> code.equals(text(again, R.id.et_renting_discounts_code)));
        // Reopening turns the stored rate back into tenths for display: 0.85 shows as 8.5.
        assertEquals("（当前8.5折）", text(again, R.id.tv_cur_discounts));
    }
}
