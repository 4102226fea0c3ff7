package com.beldenix.lifesimulator.Models

import io.objectbox.BoxStore
import storage.BoxProvider
import storesetup.StoreBuilder
import java.io.File
import java.nio.file.Files

/** Opens a store in a new temporary directory and hands its boxes to BoxProvider. */
fun openTestStore(dir: File = Files.createTempDirectory("store").toFile()): BoxStore {
    val builder = StoreBuilder(ByteArray(0))
    builder.entityInfos.addAll(listOf(EnumCountListInfo.instance, EnumCountPairInfo.instance, PlayerModelInfo.instance,
        ProgressiveSkillCategoryModelInfo.instance, StatModelInfo.instance))
    builder.directory = dir
    return BoxStore(builder).also {
        BoxProvider.boxStore = it
        BoxProvider.playerBox = it.c(PlayerModel::class.java)
        BoxProvider.skillCategoryBox = it.c(ProgressiveSkillCategoryModel::class.java)
        BoxProvider.statBox = it.c(StatModel::class.java)
        BoxProvider.enumCountListBox = it.c(EnumCountList::class.java)
        BoxProvider.enumCountPairBox = it.c(EnumCountPair::class.java)
    }
}
