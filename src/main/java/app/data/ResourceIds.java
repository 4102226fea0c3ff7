package app.data;

import com.beldenix.lifesimulator.R;

public abstract class ResourceIds {
    /**
     * Two fixed int values whose array position matters; swapping them changes what each index
     * yields. They are the generated R.attr ids rather than fixed numbers: Debian's aapt gives attrs
     * the type 0x7f01, so attr ids of the form 0x7f04... cannot be pinned.
     */
    public static final int[] styleIds = new int[]{R.attr.menuImage, R.attr.menuTitle};
}
