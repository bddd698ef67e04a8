/*
 * Groups the enums for card status, the kind of code a card outputs and barcode symbologies;
 * UtilMappers parses the first two from strings by constant name.
 */
package es.seldatro.android.tui.utils

class Enums {

    enum class CardStatusEnum{
        PENDING,
        ENABLED,
        DELETE,
        DISABLED
    }

    enum class CodeOutputType {
        NONE,
        BARCODE,
        QRCODE
    }

    enum class BarCodeType {
        UPC_A,
        UPC_E,
        EAN_13,
        EAN_8,
        JAN_13,
        ISBN,
        ISSN,
        CODE_39,
        CODE_128,
        ITF,
        CODE_93,
        CODABAR,
        GS1_DATABAR,
        MSI_PLESSEY
    }
}
