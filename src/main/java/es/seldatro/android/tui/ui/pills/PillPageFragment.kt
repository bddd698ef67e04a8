/*
 * Shows the pages of the pill held in the shared PillsViewModel as a swipeable pager with a dot
 * indicator, plus a close button that navigates up. The view model belongs to the activity, so the
 * pill must be set there before this view is created, because onViewCreated reads it with a
 * non-null assertion. Each page reports a string through the adapter callback: web-like strings
 * open externally with ACTION_VIEW, and any other string is posted to AppCrueBus as a navigation
 * event. The view also asks the host activity to hide its navigation bar.
 */
package es.seldatro.android.tui.ui.pills

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import es.seldatro.android.tui.databinding.FragmentPillPageBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.objects.PillPagerAdapter
import es.seldatro.android.tui.ui.objects.PillUI
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent
import timber.log.Timber
import java.util.regex.Pattern

class PillPageFragment : Fragment() {

    private var _binding: FragmentPillPageBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val pillsViewModel: PillsViewModel by activityViewModels()

    private fun ocultarBarraNavegacion() {
        (activity as? MainVtuiActivity)?.ocultarBarraNavegacion()
    }

    private fun setPillsPages(pillSelected: PillUI) {
        // A selected pill with a null page list throws here.
        val vtPillPages=pillSelected.pillPageList!!
        val adapter = PillPagerAdapter(vtPillPages) { data ->
            var al=activity
            // The callback can run when the fragment has no activity; the click is then ignored.
            if(al!=null){
                val pattern = Pattern.compile("^(https?://|www\\.).+", Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(data)
                if (matcher.matches()) {
                    try {
                        var data=data
                        if (!data.startsWith("http")) {
                            data="https://$data"
                        }
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                            // A failure to start the activity, such as no app for the intent, is
                            // only logged.
                            ContextCompat.startActivity(al, intent, null)
                        } catch (e:java.lang.Exception) {
                            Timber.e(e)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                } else {
                    // Non-web strings travel as a navigation event, with the activity as the
                    // posting context.
                    AppCrueBus.postEvent(
                        AppCrueBusNavigationEvent(data),
                        al
                    )
                }
            }
        }
        binding.pagerPill.adapter = adapter

        binding.dotsIndicator.setViewPager(binding.pagerPill)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentPillPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClosePillPage.setOnClickListener { onCloseButtonClick(this, it) }

        val pillSelected = pillsViewModel.pillSelected!!
        setPillsPages(pillSelected)
        // With zero or one page the dots carry no information, so they are hidden.
        if(pillsViewModel.pillSelected!!.pillPageList != null && pillsViewModel.pillSelected!!.pillPageList!!.size < 2) {
            binding.dotsIndicator.visibility = View.GONE
        }



        // This has an effect only when the host is a MainVtuiActivity.
        ocultarBarraNavegacion()
    }

    companion object {
        private fun onCloseButtonClick(fragment: PillPageFragment, it: View?) {
            fragment.findNavController().navigateUp()
        }
    }

}
