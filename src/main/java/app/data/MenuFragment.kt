/*
 * Shows one of three menus chosen by the Menu_specifier argument and wires its buttons to
 * MenuClickListener codes. onAttach captures the host as the NavigationListener. onCreateView
 * reads the argument, emits Screen.overview on the GameManager's skillChanges, inflates the
 * matching layout and attaches the click listeners. onResume schedules a tutorial step for the
 * work menu just before its view draws. The fragment needs arguments and a host that implements
 * NavigationListener, and it throws otherwise.
 */
package app.data

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tasks.DeferredTask
import com.beldenix.lifesimulator.CustomViews.CustomMenuButton
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.MainActivity
import com.beldenix.lifesimulator.R
import androidx.core.view.OneShotPreDrawListener
import com.beldenix.lifesimulator.GameManagerInterface

class MenuFragment : Fragment() {

    companion object


    /**
     * Set in onAttach from the host context and read by MenuClickListener on each click.
     */
    var listener: NavigationListener? = null
    /**
     * Kept so onResume can tell whether this is the work menu.
     */
    var menuType: MenuType? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement NavigationListener becomes a plain Throwable, which
            // ends the attach.
            listener = context as NavigationListener
        } catch (e: ClassCastException) {
            throw Throwable("onattach, niet vanuit MainActivity aangeroepen of het implementeerd de navigatielistener niet")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        // Checked here so that a missing bundle fails with this message rather than with the
        // exception from requireArguments.
        if (arguments == null) {
            throw Throwable("argument voor het menu is null!!!")
        }
        // The string must exactly match a MenuType constant name such as work; a missing key fails
        // on !!, and an unknown name makes valueOf throw IllegalArgumentException.
        val usedMenu =
            MenuType.valueOf(requireArguments().getString("Menu_specifier")!!)
        menuType = usedMenu
        // The application is cast to GameManagerInterface and then to GameManager; an application
        // of another type throws ClassCastException here.
        val gameManager = activity?.application as GameManagerInterface
        (gameManager as GameManager).skillChanges.emit(Screen.overview)

        // The when covers all three constants, so every menu type gets a layout.
        val fragView = when (usedMenu) {
            MenuType.work -> inflater.inflate(R.layout.fragment_work_menu, container, false)
            MenuType.living -> inflater.inflate(R.layout.fragment_living_menu, container, false)
            MenuType.self -> inflater.inflate(R.layout.fragment_self_menu, container, false)
        }


        //These listeners should send the user to the correct Section via the MainActivity
        //The switch selects which buttons should link to which section
        when (menuType) {
            // In MenuClickListener these codes map to jobs, criminalJobs and bank.
            MenuType.work -> {
                fragView.findViewById<CustomMenuButton>(R.id.btMenuJobs).setOnClickListener(
                        MenuClickListener(this, 0))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuCriminal).setOnClickListener(
                        MenuClickListener(this, 3))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuBank).setOnClickListener(
                        MenuClickListener(this, 4))
            }
            MenuType.living -> {
                fragView.findViewById<CustomMenuButton>(R.id.btMenuLodging).setOnClickListener(
                        MenuClickListener(this, 5))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuTransport).setOnClickListener(
                        MenuClickListener(this, 6))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuWeapons).setOnClickListener(
                        MenuClickListener(this, 7))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuRealEstate).setOnClickListener(
                        MenuClickListener(this, 8))
            }
            // Code 10 has no case of its own in MenuClickListener, so the partner button navigates
            // to Section.criminal.
            MenuType.self -> {
                fragView.findViewById<CustomMenuButton>(R.id.btMenuEducation).setOnClickListener(
                        MenuClickListener(this, 9))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuProgressionPartner).setOnClickListener(
                        MenuClickListener(this, 10))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuSpecial).setOnClickListener(
                        MenuClickListener(this, 1))
                fragView.findViewById<CustomMenuButton>(R.id.btMenuProgressive).setOnClickListener(
                        MenuClickListener(this, 2))
            }
            // This branch is needed because menuType is a nullable property, even though it was
            // assigned just above.
            null -> throw Throwable("Hier hoort geen null te komen!!")
        }

        return fragView
    }

    override fun onResume() {
        super.onResume()
        if (menuType == MenuType.work) {
            val activity = activity
            if (activity != null) {
                // The cast throws if the host activity is not a MainActivity.
                val tutorialHelper = (activity as MainActivity).tutorialHelper
                val view = requireView()
                // DeferredTask runs once, just before the next draw of this view, after layout has
                // run; the listener then removes itself.
                OneShotPreDrawListener.add(
                    view,
                    DeferredTask(
                        view, tutorialHelper, activity, view
                    )
                )
            }
        }
    }
}
