/*
 * Fixed table of 30 entries, each holding a version number, four sizes and a block group, with its
 * total codeword count worked out once at construction. Versions run from 1 to 30 in order with no
 * gaps, so VERSIONS[v - 1] is version v. In entries 1 to 24, dimension equals widthModules and
 * heightModules equals alignmentCount; in entries 25 to 30 both pairs differ. toString prints only
 * the version number.
 */
package app.version;

import config.OfflineSoundConfig;

import symbol.BlockGroup;

public final class VersionSpec
{
    /**
     * Version 24 is the only entry whose block group holds two configurations; the constructor
     * sums over every configuration, so adding more needs no other change.
     */
    public static final VersionSpec[] VERSIONS = {
            new VersionSpec(1, 10, 10, 8, 8,
                    new BlockGroup(5,
                            new OfflineSoundConfig(1, 3, 6))),
            new VersionSpec(2, 12, 12, 10, 10,
                    new BlockGroup(7,
                            new OfflineSoundConfig(1, 5, 6))),
            new VersionSpec(3, 14, 14, 12, 12,
                    new BlockGroup(10,
                            new OfflineSoundConfig(1, 8, 6))),
            new VersionSpec(4, 16, 16, 14, 14,
                    new BlockGroup(12,
                            new OfflineSoundConfig(1, 12, 6))),
            new VersionSpec(5, 18, 18, 16, 16,
                    new BlockGroup(14,
                            new OfflineSoundConfig(1, 18, 6))),
            new VersionSpec(6, 20, 20, 18, 18,
                    new BlockGroup(18,
                            new OfflineSoundConfig(1, 22, 6))),
            new VersionSpec(7, 22, 22, 20, 20,
                    new BlockGroup(20,
                            new OfflineSoundConfig(1, 30, 6))),
            new VersionSpec(8, 24, 24, 22, 22,
                    new BlockGroup(24,
                            new OfflineSoundConfig(1, 36, 6))),
            new VersionSpec(9, 26, 26, 24, 24,
                    new BlockGroup(28,
                            new OfflineSoundConfig(1, 44, 6))),

            new VersionSpec(10, 32, 32, 14, 14,
                    new BlockGroup(36,
                            new OfflineSoundConfig(1, 62, 6))),
            new VersionSpec(11, 36, 36, 16, 16,
                    new BlockGroup(42,
                            new OfflineSoundConfig(1, 86, 6))),
            new VersionSpec(12, 40, 40, 18, 18,
                    new BlockGroup(48,
                            new OfflineSoundConfig(1, 114, 6))),
            new VersionSpec(13, 44, 44, 20, 20,
                    new BlockGroup(56,
                            new OfflineSoundConfig(1, 144, 6))),
            new VersionSpec(14, 48, 48, 22, 22,
                    new BlockGroup(68,
                            new OfflineSoundConfig(1, 174, 6))),
            new VersionSpec(15, 52, 52, 24, 24,
                    new BlockGroup(42,
                            new OfflineSoundConfig(2, 102, 6))),

            new VersionSpec(16, 64, 64, 14, 14,
                    new BlockGroup(56,
                            new OfflineSoundConfig(2, 140, 6))),
            new VersionSpec(17, 72, 72, 16, 16,
                    new BlockGroup(36,
                            new OfflineSoundConfig(4, 92, 6))),
            new VersionSpec(18, 80, 80, 18, 18,
                    new BlockGroup(48,
                            new OfflineSoundConfig(4, 114, 6))),
            new VersionSpec(19, 88, 88, 20, 20,
                    new BlockGroup(56,
                            new OfflineSoundConfig(4, 144, 6))),
            new VersionSpec(20, 96, 96, 22, 22,
                    new BlockGroup(68,
                            new OfflineSoundConfig(4, 174, 6))),
            new VersionSpec(21, 104, 104, 24, 24,
                    new BlockGroup(56,
                            new OfflineSoundConfig(6, 136, 6))),

            new VersionSpec(22, 120, 120, 18, 18,
                    new BlockGroup(68,
                            new OfflineSoundConfig(6, 175, 6))),
            new VersionSpec(23, 132, 132, 20, 20,
                    new BlockGroup(62,
                            new OfflineSoundConfig(8, 163, 6))),
            new VersionSpec(24, 144, 144, 22, 22,
                    new BlockGroup(62,
                            new OfflineSoundConfig(8, 156, 6),
                            new OfflineSoundConfig(2, 155, 6))),



            new VersionSpec(25, 8, 18, 6, 16,
                    new BlockGroup(7,
                            new OfflineSoundConfig(1, 5, 6))),
            new VersionSpec(26, 8, 32, 6, 14,
                    new BlockGroup(11,
                            new OfflineSoundConfig(1, 10, 6))),
            new VersionSpec(27, 12, 26, 10, 24,
                    new BlockGroup(14,
                            new OfflineSoundConfig(1, 16, 6))),
            new VersionSpec(28, 12, 36, 10, 16,
                    new BlockGroup(18,
                            new OfflineSoundConfig(1, 22, 6))),
            new VersionSpec(29, 16, 36, 14, 16,
                    new BlockGroup(24,
                            new OfflineSoundConfig(1, 32, 6))),
            new VersionSpec(30, 16, 48, 14, 22,
                    new BlockGroup(28,
                            new OfflineSoundConfig(1, 49, 6))),
    };

    public final int version;
    /**
     * Stored exactly as passed. The constructor does no range or consistency checks, so any edit
     * to the table must keep each entry's values right by hand.
     */
    public final int dimension;
    public final int widthModules;
    public final int heightModules;
    public final int alignmentCount;
    public final BlockGroup ecBlocks;
    /**
     * Derived, not passed in: the sum over the group's configurations of (dataCodewords +
     * ecCodewords) times count.
     */
    public final int totalCodewords;

    /**
     * Only totalCodewords is computed; it reads ecBlocks, so the block group must be fully built
     * before it is passed here.
     */
    public VersionSpec(int version, int dimension, int widthModules, int heightModules, int align_count, BlockGroup ecBlocks)
    {
        this.version = version;
        this.dimension = dimension;
        this.widthModules = widthModules;
        this.heightModules = heightModules;
        this.alignmentCount = align_count;
        this.ecBlocks = ecBlocks;

        // Calculate the total number of codewords
        int total = 0;
        // The cast requires the group's blocks to be an OfflineSoundConfig array; any other array
        // type throws ClassCastException here, and an empty array gives a total of 0.
        OfflineSoundConfig[] ecbArray = (OfflineSoundConfig[]) ecBlocks.blocks;
        for (OfflineSoundConfig ecBlock : ecbArray)
        {
            // The group's single ecCodewords is added to each configuration's data count. For
            // example, ecCodewords 7 with one configuration of count 2 and 10 data codewords adds
            // (10 + 7) * 2 = 34, and further configurations add their own products.
            total += (ecBlock.dataCodewords + ecBlocks.ecCodewords) * ecBlock.count;
        }
        this.totalCodewords = total;
    }

    /**
     * Prints the bare version number, such as "24", with none of the sizes.
     */
    @Override
    public final String toString() {
        return String.valueOf(version);
    }
}
