/*
 * Lets the user rate an order's delivery speed and service attitude on two rating bars, add text,
 * and submit the review. The order arrives as a serializable "object" extra. Each rating change
 * updates the label beside its bar, and the commit button sends one request whose reply goes to
 * EvaluationSubmitCallback.
 */
package com.garveto.freshbee.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.OrderInfo;

/**
 * ActivityName:EvaluationOfOrdersActivity</br>
 * 订单评价
 */
public class EvaluationOfOrdersActivity extends BaseTitleBarActivity implements OnClickListener, OnRatingBarChangeListener {

	private RatingBar serviceAttitudeBar, deliverySpeedBar;
	int position;
	private TextView serviceAttitudeText, deliverySpeedText, contentText,commitButton;
	private OrderInfo order = null;

	@Override
	public void initParams() {
		super.initParams();
		// submitEvaluation reads the order id from this object, so a non-null order must be passed
		// in the intent.
		order = (OrderInfo) getIntent().getSerializableExtra("object");
		// This is -1 when the extra is missing.
		position = getIntent().getIntExtra("position", -1);
	}

	@Override
	public void initWidgets() {
		setContentView(R.layout.activity_evaluation_of_orders);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		titleBar.setLeftText(R.string.order_for_me);
		titleBar.setTitle(R.string.evaluate_order);
		commitButton.setSelected(true);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		contentText = (TextView) findView(R.id.tvContent);
		deliverySpeedBar = (RatingBar) findView(R.id.dstributionSpeedBar);
		serviceAttitudeBar = (RatingBar) findView(R.id.serviceAttitudeBar);
		serviceAttitudeText = (TextView) findView(R.id.tvServiceAttitude);
		deliverySpeedText = (TextView) findView(R.id.tvDstributionSpeed);
		commitButton = (TextView) findView(R.id.btnCommint);
	}

	@Override
	public void initData() {
		super.initData();
		commitButton.setOnClickListener(this);
		deliverySpeedBar.setOnRatingBarChangeListener(this);
		serviceAttitudeBar.setOnRatingBarChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCommint:
			submitEvaluation();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// A rating is cut to an int, so a half-star 3.5 shows the label for 3; 0 leaves the label
		// as it was, as does any value outside 1 to 5.
		switch (ratingBar.getId()) {
		case R.id.serviceAttitudeBar:
			switch ((int) rating) {
			case 1:
				serviceAttitudeText.setText("很差");
				break;
			case 2:
				serviceAttitudeText.setText("较差");
				break;
			case 3:
				serviceAttitudeText.setText("一般");
				break;
			case 4:
				serviceAttitudeText.setText("较好");
				break;
			case 5:
				serviceAttitudeText.setText("很好");
				break;
			default:
				break;
			}
			break;
		// The delivery-speed bar uses the same five-step mapping with its own labels.
		case R.id.dstributionSpeedBar:
			switch ((int) rating) {
			case 1:
				deliverySpeedText.setText("很慢");
				break;
			case 2:
				deliverySpeedText.setText("较慢");
				break;
			case 3:
				deliverySpeedText.setText("一般");
				break;
			case 4:
				deliverySpeedText.setText("较快");
				break;
			case 5:
				deliverySpeedText.setText("很快");
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ratings are sent as raw float text, for example 4.0 or 3.5, together with the typed content
	 * and the order id. user_id comes from the logged-in user held by BaseApplication.
	 */
	private void submitEvaluation() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("method", "order.comment.order");
		params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
		params.addBodyParameter("dy_score", deliverySpeedBar.getRating() + "");
		params.addBodyParameter("sv_score", serviceAttitudeBar.getRating() + "");
		params.addBodyParameter("content", contentText.getText().toString());
		params.addBodyParameter("order_id", order.getOrder_id());
		post(params, new EvaluationSubmitCallback(this));
	}

}
