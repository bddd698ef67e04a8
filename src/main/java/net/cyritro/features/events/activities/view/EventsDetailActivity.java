/*
 * Shows one event's title, start date and description. The event comes from the intent as a parcel
 * or, failing that, is fetched by its id, with this activity as the repository's listener. With
 * neither extra present, the views keep their layout defaults and no request is made.
 */
package net.cyritro.features.events.activities.view;

import android.os.Bundle;

import net.cyritro.databinding.EventsActivityDetailBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.events.activities.repository.EventsDetailRepository;
import net.cyritro.global.models.CalendarEvent;

/** The event detail screen: the event it is opened with, or the one of the id it is given, loaded from the backend. */
public class EventsDetailActivity extends BaseActivity implements EventsDetailRepository.EventsDataListener {

    private EventsActivityDetailBinding mBinding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = EventsActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        CalendarEvent event = getIntent().getParcelableExtra("EVENT_DETAIL_KEY");
        // A parcelled event takes precedence over an id, and no request is made for it.
        if (event != null) {
            onEventReceived(event);
        } else if (getIntent().hasExtra("EVENT_ID_KEY")) {
            EventsDetailRepository.getInstance().getRepository(EventsDetailRepository.class)
                    .getEvent(getIntent().getStringExtra("EVENT_ID_KEY"), this);
        }
    }

    @Override
    public void onEventReceived(CalendarEvent event) {
        // The title goes both on the screen's title and in the title view.
        setTitle(event.getTitle());
        mBinding.tvEventTitle.setText(event.getTitle());
        mBinding.tvEventExpireDate.setText(event.getStartDate());
        mBinding.tvEventDescText.setText(event.getDescription());
    }

    @Override
    public void onEventError(int error) {
        // The error code is not shown. Only the description changes to the generic widget error,
        // and title and date keep what they had.
        mBinding.tvEventDescText.setText(net.cyritro.R.string.WIDGET_ERROR_BODY);
    }
}
