/*
 * Lists three receipt line kinds in declared order: Item, Price, then Total.
 */
package com.selsalix.motionvibe.ui.presentation.billing.Receipt

enum class ReceiptLineType{ Item, Price, Total }
