package com.selsalix.motionvibe

/**
 * An enum value for each product flavor the app is built for.
 */
enum class Flavor {
    onelifegoogle,
    shgoogle,
    wellbridgestlouis,
    wellbridgeathleticclub,
    dynamicdimensions,
    tilton,
    merritgoogle,
    nikegoogle,
    ontario,
    mayfair,
    mossa,
    harbourislandathleticclub,
    marylandathleticclub,
    goldsrd,
    californiafamilyfitness,
    coloradoathleticclub,
    belairathleticclub,
    americanfamilyfitness,
    catalystfitness,
    townplacefitness,
    healthtrax,
    wac,
    ymcaaustin,
    ymcahonolulu,
    villasport,
    ymcacincinnati,
    transformationsfitness,
    ymcaoldcolony,
    ymcafoothills,
    ymcamarshall,
    ymcakeenefamily,
    ymcainlandnw,
    kohlsfitness,
    fitnessedge,
    focusonfitness,
    newmilford,
    jccweinstein,
    rockcreek,
    ironboundgym,
    jccns,
    ymcakalamazoo,
    ymcamontclair,
    ymcaracinefamily,
    ymcaacrc,
    ymcamankatofamily,
    ymcahopkinsville,
    ymcanorthwestern,
    ymcahampshire,
    galterlifecenter,
    goldsmd,
    ymcaglensfalls,
    ymcariverbrook,
    ymcametronorth,
    ymcanorthernrock,
    nasastarport,
    goldsbangor,
    ymcawestportweston,
    newmexicosportswellness,
    wellbridgeacn,
    wellbridgeconcourse,
    ymcawashcounty,
    xtremefitnesssolutions,
    ymcagallatinvalley,
    yvibe,
    cambridgegroup,
    ymcabrbooking,
    fitnessformula,
    ymcamarshalltown,
    ymcacapecod,
    ymcablackhawk,
    ymcalongbeach,
    centeredfitness,
    westlafayette,
    newtowncc,
    justmoveathletic,
    johnreed,
    ymcaboston,
    balancegym,
    ggorange,
    headwaters,
    copperminefitness,
    crossroadfitness,
    ymcalosalamos,
    copperunion,
    p2pfitness,
    ymcamerrimackvalley,
    ymcacentralny,
    ymcatulsa,
    healthsport,
    mgic;

    companion object {
        val flavor: Flavor? @JvmName("flavor") get() = getFlavor()

        fun getFlavor(): Flavor? {
            return try {
                java.lang.Enum.valueOf(Flavor::class.java, BuildConfig.FLAVOR)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun sameAs(flavor: Flavor) = getFlavor() == flavor

        fun isMainFlavours() =
            sameAs(onelifegoogle)
                .or(sameAs(shgoogle))
    }
}
