/*
 * Checks two flows reached from space management. In the first, a receivable project is refused
 * from its detail screen, and the detail's result is handed back to the list so the list drops
 * that row. In the second, a non-member order is looked up by order number and phone. Each test
 * checks both what the screen shows and the row that BackendStub holds afterwards. Results between
 * screens are passed by hand through Robolectric's receiveResult, using the intent the parent
 * screen started.
 */
package com.nordelin.tjmy.team;

import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.toast;
import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.ui.activity.FindOrderActivity;
import com.nordelin.tjmy.ui.activity.ReceivingDetailActivity;
import com.nordelin.tjmy.ui.activity.ReceivingProjectsActivity;
import com.nordelin.tjmy.ui.activity.SpaceManagementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Receivable projects (list, detail, refuse) and finding a non-member order, both from space management,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivingTest {
    /**
     * Set up by TestSupport.screens() and applied around every test in the class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Test
    public void refusingAReceivableProjectTakesItOffTheList() {
        // The session user is 1001; the retrieved order's ownerUid is later checked against this
        // id.
        login(1001);
        SpaceManagementActivity space = open(SpaceManagementActivity.class);
        space.findViewById(R.id.ll_receiving_projects).performClick();
        // started returns the intent the space screen fired, so the list opens with exactly the
        // extras the click produced.
        ReceivingProjectsActivity list = open(ReceivingProjectsActivity.class, started(space, ReceivingProjectsActivity.class));
        RecyclerView rows = list.findViewById(R.id.projects_recyclerview);
        // the project already received is not receivable
        waitFor("projects", () -> count(rows) == 2);
        // Row 0 must be this project, because the later refusal removes row 0 and expects the
        // other title to move up.
        assertEquals("江景两房样板间全景", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());

        row(rows, 0).performClick();
        // The intent is kept for two uses: routing the detail's result back to the list, and
        // reopening the same project after it is refused.
        Intent toDetail = started(list, ReceivingDetailActivity.class);
        ReceivingDetailActivity detail = open(ReceivingDetailActivity.class, toDetail);
        assertEquals("199.00", text(detail, R.id.tv_price));
        assertEquals("王二", text(detail, R.id.tv_username));
        assertEquals("江景两房样板间", text(detail, R.id.tv_description).trim());
        // The label and the deadline are compared as one string, so a change to either the label
        // or the date format breaks this check.
        assertEquals("最迟收货时间：2026-12-15", text(detail, R.id.tv_latest_receive_time));

        detail.findViewById(R.id.tv_reject).performClick();
        // A successful refusal finishes the detail screen, and the test waits for that before it
        // reads the backend.
        waitFor("refused", detail::isFinishing);
        // Record 801 is the project behind row 0, and a status of 2 is what the refusal writes.
        assertEquals(2, BackendStub.find("recvRecords", "id", 801).get("status").getAsInt());
        // Robolectric does not deliver activity results by itself, so the detail's result code
        // goes to the list by hand, which makes the list reload.
        shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        assertEquals(1, count(rows));
        assertEquals("早茶老字号全景", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());

        // refused once, it cannot be refused again
        ReceivingDetailActivity again = open(ReceivingDetailActivity.class, toDetail);
        // The record is no longer receivable, so the second refusal is answered with a toast
        // instead of a request that finishes the screen.
        again.findViewById(R.id.tv_reject).performClick();
        toasted("该项目已处理");
        assertFalse(again.isFinishing());
    }

    @Test
    public void aNonMemberOrderIsFoundOnceWithItsPhone() {
        login(1001);
        SpaceManagementActivity space = open(SpaceManagementActivity.class);
        space.findViewById(R.id.ll_find_order).performClick();
        FindOrderActivity activity = open(FindOrderActivity.class, started(space, FindOrderActivity.class));
        // The lookup form lives in a fragment, so every field and button is reached through the
        // fragment's view and not the activity's.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_everydayfree);
        EditText orderNo = fragment.getView().findViewById(R.id.et_order_no);
        EditText phone = fragment.getView().findViewById(R.id.et_phone_num);
        TextView result = fragment.getView().findViewById(R.id.tv_result);

        fragment.getView().findViewById(R.id.tv_find).performClick();
        // With both fields empty, the order number is checked first, and no request is sent.
        assertEquals("请输入订单号", toast());
        orderNo.setText("NM20261101001");
        phone.setText("13900000000");
        fragment.getView().findViewById(R.id.tv_find).performClick();
        // The order exists, but this phone does not match it, so only the result text changes and
        // ownership stays as it was.
        waitFor("wrong phone", () -> "未找到该订单，请核对订单号和手机号".equals(result.getText().toString()));

        phone.setText("13911112222");
        fragment.getView().findViewById(R.id.tv_find).performClick();
        waitFor("found", () -> "订单已找回到当前账号".equals(result.getText().toString()));
        // A match moves the order to the session user, 1001.
        assertEquals(1001, BackendStub.find("noMemberOrders", "orderNo", "NM20261101001").get("ownerUid").getAsLong());

        fragment.getView().findViewById(R.id.tv_find).performClick();
        // Repeating the lookup after a match gives a different message, so an order can be
        // retrieved only once.
        waitFor("found before", () -> "该订单已被找回".equals(result.getText().toString()));
    }
}
