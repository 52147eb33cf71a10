/*
 * Holds fixed lists of department tiles. Each DepartmentImage pairs a title and drawable with a
 * booking link, and some add one or two more numbers. Bracketed placeholders stay in the link text
 * as written. The vals are built once, when Images is first used. The two getters at the end build
 * a new list on every read by joining fakeImages with extra tiles, which leaves fakeImages
 * unchanged.
 */
package com.selsalix.motionvibe

import com.selsalix.motionvibe.api.model.DepartmentImage

/**
 * Entries with three arguments rely on DepartmentImage defaults for the rest. Fourth and fifth
 * arguments are passed by position, so their order must follow the constructor.
 */
object Images {

    /**
     * Has eight tiles. The first six share one link, so they differ only in title, drawable and
     * trailing numbers. Virtual Fitness writes its first query value directly instead of using the
     * [NetworkID] placeholder.
     */
    val fakeImages: List<DepartmentImage> = listOf(
        DepartmentImage("All Classes", R.drawable.all_classes_tile, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0", 0),
        DepartmentImage("Group Studio", R.drawable.group_fitness_tile2, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0", 1),
        DepartmentImage("Mind + Body", R.drawable.mind_body_tile2, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0", 0, 180),
        DepartmentImage("Cycle", R.drawable.cycle_tile, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0", 0, 181),
        DepartmentImage("Aquatics", R.drawable.aquatics_tile, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0", 5),
        DepartmentImage("Personal Training", R.drawable.personal_training_tile, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0"),
        DepartmentImage("Tennis & Racquet", R.drawable.tennis_racquet_tile, "https://booking.example/MobileRacquetSportsSH.aspx?n=[NetworkID]&msp=1&a=[AppUserID]&d=5&c=[FavoriteOrganizationID]"),
        DepartmentImage("Virtual Fitness", R.drawable.onelife_anywhere_tile, "https://booking.example/mobileclasses.aspx?n=89&c=[FavoriteOrganizationID]&d=100&a=[AppUserID]")
    )

    /**
     * Uses plain http links that write the first query value directly and carry only the
     * [AppUserID] placeholder.
     */
    val fitnessFormulaTileForTesting: List<DepartmentImage> = listOf(
        DepartmentImage("Book Services", R.drawable.fcc_testing_tile_1, "http://booking.example/programssh.aspx?n=879&a=[AppUserID]"),
        DepartmentImage("Group Fitness", R.drawable.fcc_testing_tile_2, "http://booking.example/programssh.aspx?n=879&a=[AppUserID]&d=1")
    )

    /**
     * Has seven tiles. Aquatics is the only link here with a d parameter, and its value, 3, equals
     * that entry's fourth argument.
     */
    val healthtraxImages: List<DepartmentImage> = listOf(
        DepartmentImage("Group Fitness", R.drawable.healthtrax_tile_groupfitness, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]", 1),
        DepartmentImage("Aquatics", R.drawable.healthtrax_tile_aquatics, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=3", 3),
        DepartmentImage("Workout at Home", R.drawable.healthtrax_tile_virtual_fitness, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]", 20),
        DepartmentImage("Special Events", R.drawable.healthtrax_tile_special_events, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]", 6),
        DepartmentImage("TRAX Training", R.drawable.healthtrax_tile_traxtraining, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]", 2),
        DepartmentImage("Court Sports", R.drawable.healthtrax_tile_court, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]", 5),
        DepartmentImage("Kid ZONE", R.drawable.healthtrax_kidzone, "https://booking.example/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]", 4)
    )

    /**
     * Its placeholders use different spelling and case from the other lists, for example
     * [NETWORK_ID] rather than [NetworkID] and [appUserId] rather than [AppUserID].
     */
    val ourFitnessPros: List<DepartmentImage> = listOf(
        DepartmentImage("Our Fitness Pros", R.drawable.fitness_pros_tile, "https://booking.example/FindPros.aspx?n=[NETWORK_ID]&msp=1&a=[appUserId]&c=[favoriteOrganizationID]")
    )

    /**
     * All links here are blank. The Los Alamos list below reuses these five drawables, changing
     * only the first title.
     */
    val ymcaAustinImages: List<DepartmentImage> = listOf(
        DepartmentImage("YMCA360: Virtual Fitness", R.drawable.y_austin_tile_virtual, ""),
        DepartmentImage("Group Fitness", R.drawable.y_austin_tile_groupfitness, ""),
        DepartmentImage("Recreational Swim", R.drawable.y_austin_tile_lapswim, ""),
        DepartmentImage("Gymnasium", R.drawable.y_austin_tile_gymnasium, ""),
        DepartmentImage("Hot tub/Sauna", R.drawable.y_austin_tile_sauna, "")
    )

    val ymcaLosAlamosImages: List<DepartmentImage> = listOf(
        DepartmentImage("YMCA live", R.drawable.y_austin_tile_virtual, ""),
        DepartmentImage("Group Fitness", R.drawable.y_austin_tile_groupfitness, ""),
        DepartmentImage("Recreational Swim", R.drawable.y_austin_tile_lapswim, ""),
        DepartmentImage("Gymnasium", R.drawable.y_austin_tile_gymnasium, ""),
        DepartmentImage("Hot tub/Sauna", R.drawable.y_austin_tile_sauna, "")
    )

    /**
     * The first two tiles share one drawable. The second title contains a newline, so it spans two
     * lines wherever it is shown as given.
     */
    val ymcaFoothillsImages: List<DepartmentImage> = listOf(
        DepartmentImage("GROUP FITNESS", R.drawable.ymcaofthefoothills_tile_groupfitness, ""),
        DepartmentImage("SGT / PILATES REFORMER\n(FEE BASED)", R.drawable.ymcaofthefoothills_tile_groupfitness, ""),
        DepartmentImage("AQUATICS", R.drawable.ymcaofthefoothills_tile_aquatics, ""),
        DepartmentImage("VIRTUAL STREAMING", R.drawable.ymcaofthefoothills_tile_virtual, "")

    )

    /**
     * Because this is a getter, each read builds a new list: the eight fakeImages tiles followed
     * by Onelife Anywhere, nine entries in all.
     */
    val oneLifeFakeImages
        get() =
        fakeImages + listOf(DepartmentImage(
            "Onelife Anywhere",
            R.drawable.onelife_anywhere_tile,
            "https://booking.example/mobileclasses.aspx?n=89&c=[FavoriteOrganizationID]&d=100&a=[AppUserID]",
            100
        ))

    /**
     * This is also rebuilt on each read: one store-link tile, then the eight fakeImages tiles,
     * then a second Tennis & Racquet tile, ten entries in all.
     */
    val sportsHealthFakeImages
        get() = listOf(DepartmentImage(
            "Onelife Anywhere",
            R.drawable.onelife_anywhere_tile,
            "https://play.google.com/store/apps/details?id=com.usfitness"

        )) +
                fakeImages +
                listOf(DepartmentImage(
                    "Tennis & Racquet",
                    R.drawable.tennis_racquet_tile,
                    "https://booking.example/MobileRacquetSportsSH.aspx?n=[NetworkID]&msp=1&a=[AppUserID]&d=5&c=[FavoriteOrganizationID]"
                ))
}
