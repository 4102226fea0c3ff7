/*
 * Builds an ObjectBox store from the generated entity infos, in a new temporary directory unless
 * one is given. It then points BoxProvider's boxes at it, so model code under test reads and
 * writes this store. Tests must call it before touching any box.
 */
package com.beldenix.lifesimulator.Models

import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import storage.BoxProvider
import java.io.File
import java.nio.file.Files

/** Opens a store in a new temporary directory and hands its boxes to BoxProvider. */
fun openTestStore(dir: File = Files.createTempDirectory("store").toFile()): BoxStore {
    val builder = BoxStoreBuilder(ByteArray(0))
    builder.entityInfos.addAll(listOf(EnumCountListInfo.instance, EnumCountPairInfo.instance, PlayerModelInfo.instance,
        ProgressiveSkillCategoryModelInfo.instance, StatModelInfo.instance))
    // A new directory per call means each store starts empty.
    builder.directory = dir
    return BoxStore(builder).also {
        // BoxProvider is shared state, so opening another store replaces these boxes for all later
        // code.
        BoxProvider.boxStore = it
        BoxProvider.playerBox = it.boxFor(PlayerModel::class.java)
        BoxProvider.skillCategoryBox = it.boxFor(ProgressiveSkillCategoryModel::class.java)
        BoxProvider.statBox = it.boxFor(StatModel::class.java)
        BoxProvider.enumCountListBox = it.boxFor(EnumCountList::class.java)
        BoxProvider.enumCountPairBox = it.boxFor(EnumCountPair::class.java)
    }
}
