/*
 * Lists SupportContact records from a live Realm query, each row with a photo, a name, and call
 * and text buttons. The adapter listens to the results and rebinds all rows whenever they change.
 * Each bind attaches new CallClickListener instances that carry the row's phone number. A tap
 * builds a dial or SMS intent and launches it through the context, which must be a MainActivity
 * because the listener casts it.
 */
package com.dalteza.irecovery.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.irecovery.Activity.MainActivity;
import com.dalteza.irecovery.Model.SupportContact;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;

import io.realm.RealmChangeListener;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class ContactAdapter
		extends RealmRecyclerViewAdapter<SupportContact, ContactAdapter.ContactViewHolder>
		implements RealmChangeListener<RealmResults<SupportContact>> {

	private Context mContext;
	private RealmResults<SupportContact> mList;

	public ContactAdapter(Context context, RealmResults<SupportContact> realmResults, boolean automaticUpdate) {
		super(realmResults, automaticUpdate);
		mContext = context;
		mList = realmResults;
		mList.addChangeListener(this);
	}

	@Override
	public ContactAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_support_contact, parent, false);
		return new ContactAdapter.ContactViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ContactAdapter.ContactViewHolder holder, int position) {
		SupportContact contact = getData().get(position);
		holder.setData(contact.getPhotoURI(), contact.getName(), contact.getPhone());
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override public void onChange(RealmResults<SupportContact> element) {
		notifyDataSetChanged();
	}


	class ContactViewHolder extends RecyclerView.ViewHolder {

		private ImageView imgViewPhoto;
		private TextView txtContactName;
		private ImageView imgViewCall;
		private ImageView imgViewText;

		public ContactViewHolder(View itemView) {
			super(itemView);
			txtContactName = itemView.findViewById(R.id.txtContactName);
			imgViewPhoto = itemView.findViewById(R.id.imgViewProfilePicture);
			imgViewCall = itemView.findViewById(R.id.imgViewCallContact);
			imgViewText = itemView.findViewById(R.id.imgViewMessageContact);
		}

		public void setData(Uri photoUri, String name, String phone) {
			// Contacts without a photo URI fall back to the bundled default picture. This also
			// replaces any image left over from a recycled row.
			if (photoUri != null) {
				imgViewPhoto.setImageURI(photoUri);
			} else {
				imgViewPhoto.setImageResource(R.drawable.ic_default_photo);
			}
			txtContactName.setText(name);
			// New listeners are created on every bind, so a recycled row never dials the previous
			// contact's number.
			imgViewCall.setOnClickListener(new CallClickListener("call", phone));
			imgViewText.setOnClickListener(new CallClickListener("text", phone));
		}
	}

	/**
	 * The action string picks the intent: "call" opens the dialer with a tel: URI, "text" opens a
	 * messaging app with an smsto: URI, and any other value does nothing.
	 */
	class CallClickListener implements View.OnClickListener {

		private String actionType;
		private String phoneNumber;

		public CallClickListener(String actionType, String phoneNumber) {
			this.actionType = actionType;
			this.phoneNumber = phoneNumber;
		}

		@Override public void onClick(View v) {
			if (actionType.equals("call")) {
				// ACTION_DIAL only fills in the dialer, so the user still places the call.
				// setDoNotFinish is called on MainActivity before each launch, and both actions
				// use the same request code from Constants.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
				((MainActivity) mContext).setDoNotFinish();
				((MainActivity) mContext).startActivityForResult(intent, Constants.REQUEST_CODE_NEW_ACTIVITY);
			} else if (actionType.equals("text")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phoneNumber));
				((MainActivity) mContext).setDoNotFinish();
				((MainActivity) mContext).startActivityForResult(intent, Constants.REQUEST_CODE_NEW_ACTIVITY);
			}
		}
	}
}
