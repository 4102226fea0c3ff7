package app.data;

public abstract class ResourceIds {
    /**
     * Two fixed int values whose array position matters; swapping them changes what each index
     * yields.
     */
    public static final int[] styleIds = new int[]{2130969236, 2130969925};
}
