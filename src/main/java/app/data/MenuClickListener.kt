/*
 * Maps a button's option code to a Section and asks the fragment's listener to navigate there;
 * codes 0 to 9 pick fixed sections, and any other code, such as 10, falls to Section.criminal.
 */
package app.data

import android.view.View

class MenuClickListener(val fragment: MenuFragment, val option: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        val section = when (option){
            0-> Section.jobs
            1-> Section.special
            2-> Section.progressive
            3-> Section.criminalJobs
            4-> Section.bank
            5-> Section.lodging
            6-> Section.transport
            7-> Section.weapons
            8-> Section.realEstate
            9-> Section.education
            else -> Section.criminal
        }
        // If the fragment has no listener, the click is ignored.
        fragment.listener?.navigateTo(section)
    }
}
