/*
 * Inflates the home page and fills its two containers with consumable lists, one for food and one
 * for health.
 */
package paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.consumables.ConsumableFragment
import app.data.Category
import com.beldenix.lifesimulator.R

/** The home tab: the food list above the medicine list. */
class HomePage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped on restore because the child fragment manager brings back the fragments it
        // already had; adding them again would stack duplicates.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(R.id.home_food, ConsumableFragment.newInstance(Category.food))
            .add(R.id.home_health, ConsumableFragment.newInstance(Category.health))
            .commit()
    }
}
