package alarm.ui.bed;

/**
 * The screen hosting the multi-bed rows. BedListAdapter2 hands it to every BedViewHolder it
 * creates; the row listeners cast it back to the hosting NorvaRiaFragment.
 */
public interface BedListHost {
}
