/*
 * Holds one game's player as a stored entity: day count, food, health, cash and bank balance,
 * owned items and skill progress. Item lists are stored as strings through converters, while the
 * stats and the skill categories live in related entities reached through ToOne and ToMany.
 * onderzoekMissingData should run after loading, so that statModel.target, its job list and the
 * categories exist before other methods read them. updateBustedNumber and updateMaxStats use
 * first, which throws if the stealth or fitness category is absent. expireLodging,
 * collectRentIncome and payYearlyTax are driven by days and lodgingDaysLeft.
 */
package com.beldenix.lifesimulator.Models

import app.data.Asset
import app.data.CatalogHelpers
import app.data.Course
import app.data.Education
import app.data.Gear
import app.data.GameCatalog
import app.data.Housing
import app.data.Skill
import app.data.Vehicle
import app.data.Weapon
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.io.Serializable
import com.beldenix.lifesimulator.Converters.*

@Entity
data class PlayerModel (
 @Id var id: Long = 0,
 var days: Int = 0,
 var food: Int = 300,
 var health: Int = 300,
 var cash: Long = 0,
 var bank: Long = 0,
 var lodgingDaysLeft: Int = 0,
 @Convert(converter = LodgingConverter::class, dbType = String::class) var lodgingList: MutableList<Housing> = mutableListOf(Housing.cardboardBox),
 @Convert(converter = TransportConverter::class, dbType = String::class) var transportList: MutableList<Vehicle> = mutableListOf(Vehicle.foot),
 @Convert(converter = WeaponConverter::class, dbType = String::class) var weaponList: MutableList<Weapon> = mutableListOf(),
 @Convert(converter = RealEstateConverter::class, dbType = String::class) var realEstateList: MutableList<Asset> = mutableListOf(),
 @Convert(converter = EducationConverter::class, dbType = String::class) var educationSkillList: MutableList<Education> = mutableListOf(),
 @Convert(converter = SpecialSkillConverter::class, dbType = String::class) var specialSkillList: MutableList<Course> = mutableListOf(),
 @Convert(converter = CriminalSkillConverter::class, dbType = String::class) var criminalSkillList: MutableList<Gear> = mutableListOf(),
 var daysWithStatsZero: Int = 0
) : Serializable {
    var statModel: ToOne<StatModel> = ToOne(this, PlayerModelInfo.statModel)
    var progressiveSkillCategories: ToMany<ProgressiveSkillCategoryModel> = ToMany(this, PlayerModelInfo.progressiveSkillCategories)
    // Built from the catalog each time a PlayerModel is created, so every amount starts at zero
    // until updateJobAmounts sets it from the stats.
    val jobAmtList = GameCatalog.jobs.map { JobAmtModel(it) }
    val criminalJobAmtList = GameCatalog.crimes.map { JobAmtModel(it) }

    fun addMissingSkillCategories(){
        val missingCategories = GameCatalog.skillCategories.filter {
            // Categories are matched by id, so calling this again adds nothing that is already
            // present.
            skillCategory -> progressiveSkillCategories.none{ it.id == skillCategory.id }
        }

        // Copies, so the catalog's categories never carry a player's levels into another game.
        progressiveSkillCategories.addAll(missingCategories.map { it.copy() })
        // Writes the ToMany additions to the store; without it they stay only in memory.
        progressiveSkillCategories.applyChangesToDb()
    }

    var playerBustedNumber = 100
        private set
    var maxFood = 300
        private set
    var maxHealth = 300
        private set


    init {
        // Stats are created only when the relation is resolved and empty; an unresolved relation
        // is left for onderzoekMissingData.
        if(statModel.isResolved && statModel.isNull)
            statModel.target = StatModel()
    }

    fun updateJobAmounts(){
        addMissingSkillCategories()
        // Maps each category name to its recorded count; associate keeps the last entry if a name
        // repeats.
        val actualJobCount = this.statModel.target.jobList.target.enums.associate {
            it.name to it.count
        }
        // A job whose category has no recorded count gets 0.
        jobAmtList.forEach { job -> job.amount = actualJobCount[job.job.category.name] ?: 0 }
        criminalJobAmtList.forEach { job -> job.amount = actualJobCount[job.job.category.name] ?: 0 }
        updateBustedNumber()
        updateMaxStats()
    }

    /**
     * Fills in what a new or older save lacks, the stats with their job list and the skill
     * categories, and brings the job amounts, busted number and max stats up to date.
     */
    fun onderzoekMissingData() {
        if (statModel.isNull) statModel.target = StatModel()
        if (statModel.target.jobList.isNull) statModel.target.jobList.target = EnumCountList()
        updateJobAmounts()
    }

    // Adds every job's earnings to the rent income that collectRentIncome has accumulated.
    fun getTotalIncome(): Long{
        return jobAmtList.sumOf { JobAmtModel.totalEarnings(it) } +
               criminalJobAmtList.sumOf { JobAmtModel.totalEarnings(it) } +
               statModel.target.realEstateIncome
    }

    fun withdraw(amount: Long){
        cash += amount
        bank -= amount
    }

    fun deposit(amount: Long)
    {
        // The deposit is skipped when the bank total would pass Long.MAX_VALUE, e.g. bank =
        // MAX_VALUE - 10 with amount 20. The bank > 0 test keeps the subtraction from overflowing
        // when bank is negative.
        if(bank > 0 && Long.MAX_VALUE - bank < amount)
            return

        cash -= amount
        bank += amount
    }

    fun applyItemEffect(progressiveSkill: ProgressiveSkillModel){
        if(progressiveSkillCategories.isEmpty()){
            addMissingSkillCategories()
        }
        val skillToChange: ProgressiveSkillCategoryModel? = progressiveSkillCategories.firstOrNull() { progressiveSkillCategoryModel -> progressiveSkillCategoryModel.id == progressiveSkill.category }
        if(skillToChange != null){
            food -= progressiveSkill.foodCost
            health -= progressiveSkill.healthCost
            cash -= progressiveSkill.cost
            // addProgress receives the new total, not just the increment.
            skillToChange.addProgress(skillToChange.progress + progressiveSkill.progress)
            // Stealth feeds the busted number and fitness feeds the stat maxima, so only the
            // matching derived value is recomputed.
            if(skillToChange.id == Skill.stealth)
                updateBustedNumber()
            else if(skillToChange.id == Skill.fitness)
                updateMaxStats()
        }
        else
            error("Geen categorie gevonden voor dit item ${progressiveSkill.category.name} ${progressiveSkillCategories.joinToString(",")}")
    }

    fun performJob(jobAmt: JobAmtModel) {
        // levelBreakdown brings levelCost to the job's current level before it is paid.
        jobAmt.levelBreakdown
        cash += jobAmt.levelCost

        // Costs are taken after the payout, whatever the current food and health are.
        food -= jobAmt.job.foodCost
        health -= jobAmt.job.healthCost
        jobAmt.amount += 1
        // Records the category so the next updateJobAmounts counts this job.
        statModel.target.addJob(jobAmt.job.category)
    }

    fun updateBustedNumber(){
        // Stealth level 3 gives 100 + 3 * 20 = 160.
        this.playerBustedNumber = 100 + progressiveSkillCategories.first{it.id == Skill.stealth}.level * 20
    }
    fun updateMaxStats(){
        // Fitness level 2 gives 300 + 40 = 340, and health uses the same maximum.
        this.maxFood = 300 + progressiveSkillCategories.first{it.id == Skill.fitness}.level * 20
        this.maxHealth = maxFood
    }

    fun isDead(): Boolean{
        return this.food <= 0 || this.health <= 0
    }

    fun expireLodging(): SkillModel? {
        var rentCost: SkillModel? = null
        // Rent is charged only on the final day. map builds a separate list, so removing from
        // lodgingList inside forEach does not disturb the loop, and the last rented housing found
        // is returned.
        if(lodgingDaysLeft == 1)
        {
            lodgingList.map{ CatalogHelpers.item(it) }.filter{skill -> skill.isLodgingRent}.forEach {
                    skill ->
                rentCost = skill
                lodgingList.remove(skill.skillId as Housing)
            }
        }

        // The countdown stops at zero instead of going negative.
        if(lodgingDaysLeft != 0){
            lodgingDaysLeft -= 1
        }

        return rentCost
    }

    fun collectRentIncome(): MonthlyEarningsModel? {
        // Runs on every thirtieth day, day 0 included.
        return if(this.days % 30 == 0){
            val earnings = MonthlyEarningsModel(this.realEstateList.map { CatalogHelpers.item(it) as RealEstateModel }, bank)
            statModel.target.realEstateIncome += earnings.realEstateIncome
            bank += earnings.totalIncome
            earnings
        }
        else
            null
    }

    // Taxes a fifth of the income that has not been taxed in earlier years
    fun payYearlyTax(): TaxResult? {
        if(days%365 == 0 && days != 0){
            val totalIncome = getTotalIncome()
            // Each tax payment is a fifth of income, so paid times five is the income already
            // taxed. A total of 10000 with 1000 paid leaves 5000 for this year and a tax of 1000.
            val incomeThisYear = totalIncome - (statModel.target.belastingBetaald*5)
            val taxToPay = (incomeThisYear/5)
            if(taxToPay < 0){
                error("Belasting negatief!! TotalIncome: $totalIncome IncomeThisYear: $incomeThisYear belasting: $taxToPay")
            }
            statModel.target.belastingBetaald += taxToPay
            bank -= taxToPay
            return TaxResult(totalIncome, incomeThisYear, taxToPay)
        }
        return null
    }

    // The upper bounds come from updateMaxStats; values at or below zero are set to 0.
    fun clampStats(){
        if(food > maxFood) food = maxFood
        if(health > maxHealth) health = maxHealth
        if(food <= 0) food = 0
        if(health <= 0) health = 0
    }


    fun filterByRequiredLevel(list: List<SkillBoost>): List<SkillBoost> {
        return list.filter {
            // A missing category counts as level 0.
            val skillLevel = progressiveSkillCategories.firstOrNull { cat -> it.skill == cat.id }?.level ?: 0
            // Only boosts above the current level remain: at level 2, a level-2 boost is dropped
            // and a level-3 boost stays.
            it.level > skillLevel
        }
    }
}
