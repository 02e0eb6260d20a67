/*
 * Holds a station status reply as plain mutable objects: a top-level result with a list of
 * DataBean entries, each of which carries its own lists of UnitsBean and BatterysBean. Values
 * enter only through setters into private fields and leave through the matching getters; no method
 * here computes, validates or cross-checks anything. The nested classes are static, so each level
 * can be built on its own with the implicit no-argument constructor and then linked by passing
 * lists to setData, setUnits and setBatterys. Lists are stored and returned as the same reference,
 * so whoever holds one shares it with the object.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with Res and RentStatus at 0 and Msg,
 * AuthToken and Data all null until their setters run.
 */
public class StationResponseData {

    /**
     * Plain int with no constants or range check here; any value passed to setRes is kept as
     * given, and an unset reply reads as 0.
     */
    private int Res;
    private String Msg;
    /**
     * The same name also appears on BatterysBean; the two are separate fields and nothing here
     * keeps them in step.
     */
    private int RentStatus;
    /**
     * Stored exactly as received, null included; no getter masks or clears it.
     */
    private String AuthToken;

    /**
     * Stays null until setData runs, so a caller iterating getData() on a fresh instance must
     * handle null as well as an empty list.
     */
    private List<DataBean> Data;

    public int getRes() {
        return Res;
    }

    public void setRes(int Res) {
        this.Res = Res;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getRentStatus() {
        return RentStatus;
    }

    public void setRentStatus(int RentStatus) {
        this.RentStatus = RentStatus;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String AuthToken) {
        this.AuthToken = AuthToken;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference without copying; passing null sets Data back to null.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created without a StationResponseData instance; its fields
     * default to 0, 0.0, false or null.
     */
    public static class DataBean {

        /**
         * Duplicated on BatterysBean; each copy is set separately and may differ.
         */
        private int SiteId;
        private String SiteName;
        private int SeqNo;
        private String CabinetId;
        /**
         * Independent of the Units list: after setUnits with three entries, getUnitCnt still
         * returns 0 unless setUnitCnt is called too.
         */
        private int UnitCnt;
        /**
         * Held as a double, while the unit-level current is ChargeCurrent on UnitsBean; no sum of
         * unit currents is taken here.
         */
        private double CurCurrent;
        private int BookableCnt;
        /**
         * Not derived from Batterys; a list of five batteries leaves BatCnt at whatever setBatCnt
         * last stored.
         */
        private int BatCnt;
        /**
         * These flags are independent booleans; setting one never changes another, so combinations
         * such as offline and opened can both be true.
         */
        private boolean IsFired;
        private boolean IsOffLine;
        private boolean IsActived;
        private boolean IsOpened;
        private boolean CheckFirePower;
        private boolean IsSinglePhase;
        /**
         * Stored as given; nothing compares it with UnitCnt or with the number of units whose
         * IsCharging is true.
         */
        private int MaxChargingUnitCnt;
        /**
         * Not counted from Units or Batterys; IsFault on a battery leaves this value unchanged.
         */
        private int FaultCnt;

        /**
         * Null until setUnits runs; the list holds UnitsBean entries in whatever order they were
         * supplied.
         */
        private List<UnitsBean> Units;

        /**
         * Kept apart from Units; no method pairs a battery with its unit, so any match by
         * CabinetId, UnitNo or BatteryId is left to the caller.
         */
        private List<BatterysBean> Batterys;

        public int getSiteId() {
            return SiteId;
        }

        public void setSiteId(int SiteId) {
            this.SiteId = SiteId;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        /**
         * Accessors for IsOpened sit here although the field is declared later; order of methods
         * has no effect on behaviour.
         */
        public boolean isIsOpened() {
            return IsOpened;
        }

        public void setIsOpened(boolean IsOpened) {
            this.IsOpened = IsOpened;
        }

        public int getSeqNo() {
            return SeqNo;
        }

        public void setSeqNo(int SeqNo) {
            this.SeqNo = SeqNo;
        }

        public String getCabinetId() {
            return CabinetId;
        }

        public void setCabinetId(String CabinetId) {
            this.CabinetId = CabinetId;
        }

        public int getUnitCnt() {
            return UnitCnt;
        }

        public void setUnitCnt(int UnitCnt) {
            this.UnitCnt = UnitCnt;
        }

        public double getCurCurrent() {
            return CurCurrent;
        }

        public void setCurCurrent(double CurCurrent) {
            this.CurCurrent = CurCurrent;
        }

        public int getBookableCnt() {
            return BookableCnt;
        }

        public void setBookableCnt(int BookableCnt) {
            this.BookableCnt = BookableCnt;
        }

        public int getBatCnt() {
            return BatCnt;
        }

        public void setBatCnt(int BatCnt) {
            this.BatCnt = BatCnt;
        }

        /**
         * Boolean getters keep the field name after the is prefix, giving isIsFired for IsFired;
         * renaming either side breaks the pairing a name-based tool would see.
         */
        public boolean isIsFired() {
            return IsFired;
        }

        public void setIsFired(boolean IsFired) {
            this.IsFired = IsFired;
        }

        public boolean isIsOffLine() {
            return IsOffLine;
        }

        public void setIsOffLine(boolean IsOffLine) {
            this.IsOffLine = IsOffLine;
        }

        public boolean isIsActived() {
            return IsActived;
        }

        public void setIsActived(boolean IsActived) {
            this.IsActived = IsActived;
        }

        public boolean isCheckFirePower() {
            return CheckFirePower;
        }

        public void setCheckFirePower(boolean CheckFirePower) {
            this.CheckFirePower = CheckFirePower;
        }

        public boolean isIsSinglePhase() {
            return IsSinglePhase;
        }

        public void setIsSinglePhase(boolean IsSinglePhase) {
            this.IsSinglePhase = IsSinglePhase;
        }

        public int getMaxChargingUnitCnt() {
            return MaxChargingUnitCnt;
        }

        public void setMaxChargingUnitCnt(int MaxChargingUnitCnt) {
            this.MaxChargingUnitCnt = MaxChargingUnitCnt;
        }

        public int getFaultCnt() {
            return FaultCnt;
        }

        public void setFaultCnt(int FaultCnt) {
            this.FaultCnt = FaultCnt;
        }

        /**
         * Returns the stored list reference, or null if setUnits was never called.
         */
        public List<UnitsBean> getUnits() {
            return Units;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.Units = Units;
        }

        /**
         * Same sharing as getUnits: changes made through the returned list show up in this
         * DataBean.
         */
        public List<BatterysBean> getBatterys() {
            return Batterys;
        }

        public void setBatterys(List<BatterysBean> Batterys) {
            this.Batterys = Batterys;
        }

        /**
         * One entry per unit of a cabinet; static, so it needs no enclosing DataBean to exist.
         */
        public static class UnitsBean {


            /**
             * Repeats the cabinet id of the parent DataBean as a separate copy; nothing here
             * checks that the two agree.
             */
            private String CabinetId;
            private int UnitNo;
            /**
             * An int here, while BatterysBean keeps Temperature as a double; fractional readings
             * cannot be held in this field.
             */
            private int UnitTemperature;
            private boolean CommBoardStatus;
            private boolean ChargerStatus;
            private boolean DoorClosed;
            private boolean BatteryInserted;
            /**
             * An int code kept beside the BatteryInserted flag; the two are set separately and
             * nothing derives one from the other.
             */
            private int BatInsStatus;
            private boolean BatCommStatus;
            private boolean IsCharging;
            private boolean LockStatus;
            /**
             * Double with default 0.0; stays 0.0 even when IsCharging is set true unless
             * setChargeCurrent is also called.
             */
            private double ChargeCurrent;
            private boolean IsBatRentable;
            private boolean IsEnabled;

            /**
             * Two flags set independently; both true or both false are accepted as given.
             */
            private boolean CanRent;
            private boolean CanRevert;

            /**
             * Plain int code with no constants or checks here; default 0.
             */
            private int RecallStatus;

            /**
             * Null until set; the BatteryId field on BatterysBean is a separate copy.
             */
            private String BatteryId;


            public String getCabinetId() {
                return CabinetId;
            }

            public void setCabinetId(String CabinetId) {
                this.CabinetId = CabinetId;
            }

            public int getUnitNo() {
                return UnitNo;
            }

            public void setUnitNo(int UnitNo) {
                this.UnitNo = UnitNo;
            }

            public int getUnitTemperature() {
                return UnitTemperature;
            }

            public void setUnitTemperature(int UnitTemperature) {
                this.UnitTemperature = UnitTemperature;
            }

            public boolean isCommBoardStatus() {
                return CommBoardStatus;
            }

            public void setCommBoardStatus(boolean CommBoardStatus) {
                this.CommBoardStatus = CommBoardStatus;
            }

            public boolean isChargerStatus() {
                return ChargerStatus;
            }

            public void setChargerStatus(boolean ChargerStatus) {
                this.ChargerStatus = ChargerStatus;
            }

            public boolean isDoorClosed() {
                return DoorClosed;
            }

            public void setDoorClosed(boolean DoorClosed) {
                this.DoorClosed = DoorClosed;
            }

            public boolean isBatteryInserted() {
                return BatteryInserted;
            }

            public void setBatteryInserted(boolean BatteryInserted) {
                this.BatteryInserted = BatteryInserted;
            }

            public int getBatInsStatus() {
                return BatInsStatus;
            }

            public void setBatInsStatus(int BatInsStatus) {
                this.BatInsStatus = BatInsStatus;
            }

            public boolean isBatCommStatus() {
                return BatCommStatus;
            }

            public void setBatCommStatus(boolean BatCommStatus) {
                this.BatCommStatus = BatCommStatus;
            }

            public boolean isIsCharging() {
                return IsCharging;
            }

            public void setIsCharging(boolean IsCharging) {
                this.IsCharging = IsCharging;
            }

            public boolean isLockStatus() {
                return LockStatus;
            }

            public void setLockStatus(boolean LockStatus) {
                this.LockStatus = LockStatus;
            }

            public double getChargeCurrent() {
                return ChargeCurrent;
            }

            public void setChargeCurrent(double ChargeCurrent) {
                this.ChargeCurrent = ChargeCurrent;
            }

            public boolean isIsBatRentable() {
                return IsBatRentable;
            }

            public void setIsBatRentable(boolean IsBatRentable) {
                this.IsBatRentable = IsBatRentable;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public boolean isCanRent() {
                return CanRent;
            }

            public void setCanRent(boolean CanRent) {
                this.CanRent = CanRent;
            }

            public boolean isCanRevert() {
                return CanRevert;
            }

            public void setCanRevert(boolean CanRevert) {
                this.CanRevert = CanRevert;
            }

            public int getRecallStatus() {
                return RecallStatus;
            }

            public void setRecallStatus(int RecallStatus) {
                this.RecallStatus = RecallStatus;
            }

            public String getBatteryId() {
                return BatteryId;
            }

            public void setBatteryId(String BatteryId) {
                this.BatteryId = BatteryId;
            }
        }

        /**
         * One battery record per entry, carrying its own site and cabinet ids rather than pointing
         * back to a DataBean or UnitsBean.
         */
        public static class BatterysBean {

            /**
             * SiteId, SiteName and CabinetId repeat values that DataBean also holds; each is
             * stored only through its own setter.
             */
            private int SiteId;
            private String SiteName;
            private String CabinetId;
            /**
             * UnitNo and UnitId are two separate ints; neither is derived from the other.
             */
            private int UnitNo;
            private int UnitId;
            /**
             * Int code kept as given; no constants or validation appear here.
             */
            private int MaterialType;
            private String BatteryId;
            /**
             * Double, unlike the int UnitTemperature on UnitsBean, so converting between the two
             * drops the fraction.
             */
            private double Temperature;
            private int CycleCnt;
            private boolean IsOn;
            private boolean IsOffLine;
            private boolean IsFault;
            private boolean DiffVoltageFault;
            private String ExceptionDesc;
            private boolean CanRent;
            /**
             * RecallStatus and RecallLogId are independent ints; setting one leaves the other at
             * its previous value or 0.
             */
            private int RecallStatus;
            private int RecallLogId;
            /**
             * Int with no range check; a value above 100 or below 0 is stored unchanged.
             */
            private int RelativeCapacityPer;
            private double CurCurrent;
            private int RatedVoltage;
            private int SoftwareVer;
            private int HardwareVer;
            private boolean IsMonitored;
            /**
             * Separate from the top-level RentStatus; both default to 0 and are set independently.
             */
            private int RentStatus;
            private String RentedId;
            /**
             * Two voltage-type fields exist: this int and the String BatVoltageType below; nothing
             * keeps them consistent.
             */
            private int VoltageType;

            /**
             * Null until setBatVoltageType runs, even when VoltageType has been set.
             */
            private String BatVoltageType;

            /**
             * Voltage stands apart from the numbered readings; it is not a sum or average of
             * Voltage1 through Voltage20.
             */
            private double Voltage;
            /**
             * Twenty separate double fields rather than an array, so code reading them in a loop
             * must call each numbered getter; unset ones read as 0.0.
             */
            private double Voltage1;
            private double Voltage2;
            private double Voltage3;
            private double Voltage4;
            private double Voltage5;
            private double Voltage6;
            private double Voltage7;
            private double Voltage8;
            private double Voltage9;
            private double Voltage10;
            private double Voltage11;
            private double Voltage12;
            private double Voltage13;
            private double Voltage14;
            private double Voltage15;
            private double Voltage16;
            private double Voltage17;
            private double Voltage18;
            private double Voltage19;
            private double Voltage20;
            /**
             * MinVoltage, MaxVoltage and DiffVoltage are stored values, not computed from the
             * numbered readings or from each other.
             */
            private double MinVoltage;
            private double MaxVoltage;
            /**
             * With MaxVoltage set to 4.2 and MinVoltage to 4.0, getDiffVoltage still returns 0.0
             * until setDiffVoltage(0.2) is called.
             */
            private double DiffVoltage;

            public int getSiteId() {
                return SiteId;
            }

            public void setSiteId(int SiteId) {
                this.SiteId = SiteId;
            }

            public String getSiteName() {
                return SiteName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public String getCabinetId() {
                return CabinetId;
            }

            public void setCabinetId(String CabinetId) {
                this.CabinetId = CabinetId;
            }

            public int getUnitNo() {
                return UnitNo;
            }

            public void setUnitNo(int UnitNo) {
                this.UnitNo = UnitNo;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }

            public int getMaterialType() {
                return MaterialType;
            }

            public void setMaterialType(int MaterialType) {
                this.MaterialType = MaterialType;
            }

            public String getBatteryId() {
                return BatteryId;
            }

            public void setBatteryId(String BatteryId) {
                this.BatteryId = BatteryId;
            }

            public double getTemperature() {
                return Temperature;
            }

            public void setTemperature(double Temperature) {
                this.Temperature = Temperature;
            }

            public int getCycleCnt() {
                return CycleCnt;
            }

            public void setCycleCnt(int CycleCnt) {
                this.CycleCnt = CycleCnt;
            }

            public boolean isIsOn() {
                return IsOn;
            }

            public void setIsOn(boolean IsOn) {
                this.IsOn = IsOn;
            }

            public boolean isIsOffLine() {
                return IsOffLine;
            }

            public void setIsOffLine(boolean IsOffLine) {
                this.IsOffLine = IsOffLine;
            }

            public boolean isIsFault() {
                return IsFault;
            }

            public void setIsFault(boolean IsFault) {
                this.IsFault = IsFault;
            }

            /**
             * Returns the stored flag only; it is not derived from DiffVoltage, so a large
             * DiffVoltage with this flag false stays false.
             */
            public boolean isDiffVoltageFault() {
                return DiffVoltageFault;
            }

            public void setDiffVoltageFault(boolean DiffVoltageFault) {
                this.DiffVoltageFault = DiffVoltageFault;
            }

            public String getExceptionDesc() {
                return ExceptionDesc;
            }

            public void setExceptionDesc(String ExceptionDesc) {
                this.ExceptionDesc = ExceptionDesc;
            }

            public boolean isCanRent() {
                return CanRent;
            }

            public void setCanRent(boolean CanRent) {
                this.CanRent = CanRent;
            }

            public int getRecallStatus() {
                return RecallStatus;
            }

            public void setRecallStatus(int RecallStatus) {
                this.RecallStatus = RecallStatus;
            }

            public int getRecallLogId() {
                return RecallLogId;
            }

            public void setRecallLogId(int RecallLogId) {
                this.RecallLogId = RecallLogId;
            }

            public int getRelativeCapacityPer() {
                return RelativeCapacityPer;
            }

            public void setRelativeCapacityPer(int RelativeCapacityPer) {
                this.RelativeCapacityPer = RelativeCapacityPer;
            }

            public double getCurCurrent() {
                return CurCurrent;
            }

            public void setCurCurrent(double CurCurrent) {
                this.CurCurrent = CurCurrent;
            }

            public int getRatedVoltage() {
                return RatedVoltage;
            }

            public void setRatedVoltage(int RatedVoltage) {
                this.RatedVoltage = RatedVoltage;
            }

            public int getSoftwareVer() {
                return SoftwareVer;
            }

            public void setSoftwareVer(int SoftwareVer) {
                this.SoftwareVer = SoftwareVer;
            }

            public int getHardwareVer() {
                return HardwareVer;
            }

            public void setHardwareVer(int HardwareVer) {
                this.HardwareVer = HardwareVer;
            }

            public boolean isIsMonitored() {
                return IsMonitored;
            }

            public void setIsMonitored(boolean IsMonitored) {
                this.IsMonitored = IsMonitored;
            }

            public int getRentStatus() {
                return RentStatus;
            }

            public void setRentStatus(int RentStatus) {
                this.RentStatus = RentStatus;
            }

            public String getRentedId() {
                return RentedId;
            }

            public void setRentedId(String RentedId) {
                this.RentedId = RentedId;
            }

            public int getVoltageType() {
                return VoltageType;
            }

            public void setVoltageType(int VoltageType) {
                this.VoltageType = VoltageType;
            }

            public String getBatVoltageType() {
                return BatVoltageType;
            }

            public void setBatVoltageType(String BatVoltageType) {
                this.BatVoltageType = BatVoltageType;
            }

            /**
             * Returns the overall Voltage field, distinct from getVoltage1 and the other numbered
             * getters.
             */
            public double getVoltage() {
                return Voltage;
            }

            public void setVoltage(double Voltage) {
                this.Voltage = Voltage;
            }

            /**
             * First of twenty numbered getters that each return their own field with no bounds or
             * index check.
             */
            public double getVoltage1() {
                return Voltage1;
            }

            public void setVoltage1(double Voltage1) {
                this.Voltage1 = Voltage1;
            }

            public double getVoltage2() {
                return Voltage2;
            }

            public void setVoltage2(double Voltage2) {
                this.Voltage2 = Voltage2;
            }

            public double getVoltage3() {
                return Voltage3;
            }

            public void setVoltage3(double Voltage3) {
                this.Voltage3 = Voltage3;
            }

            public double getVoltage4() {
                return Voltage4;
            }

            public void setVoltage4(double Voltage4) {
                this.Voltage4 = Voltage4;
            }

            public double getVoltage5() {
                return Voltage5;
            }

            public void setVoltage5(double Voltage5) {
                this.Voltage5 = Voltage5;
            }

            public double getVoltage6() {
                return Voltage6;
            }

            public void setVoltage6(double Voltage6) {
                this.Voltage6 = Voltage6;
            }

            public double getVoltage7() {
                return Voltage7;
            }

            public void setVoltage7(double Voltage7) {
                this.Voltage7 = Voltage7;
            }

            public double getVoltage8() {
                return Voltage8;
            }

            public void setVoltage8(double Voltage8) {
                this.Voltage8 = Voltage8;
            }

            public double getVoltage9() {
                return Voltage9;
            }

            public void setVoltage9(double Voltage9) {
                this.Voltage9 = Voltage9;
            }

            public double getVoltage10() {
                return Voltage10;
            }

            public void setVoltage10(double Voltage10) {
                this.Voltage10 = Voltage10;
            }

            public double getVoltage11() {
                return Voltage11;
            }

            public void setVoltage11(double Voltage11) {
                this.Voltage11 = Voltage11;
            }

            public double getVoltage12() {
                return Voltage12;
            }

            public void setVoltage12(double Voltage12) {
                this.Voltage12 = Voltage12;
            }

            public double getVoltage13() {
                return Voltage13;
            }

            public void setVoltage13(double Voltage13) {
                this.Voltage13 = Voltage13;
            }

            public double getVoltage14() {
                return Voltage14;
            }

            public void setVoltage14(double Voltage14) {
                this.Voltage14 = Voltage14;
            }

            public double getVoltage15() {
                return Voltage15;
            }

            public void setVoltage15(double Voltage15) {
                this.Voltage15 = Voltage15;
            }

            public double getVoltage16() {
                return Voltage16;
            }

            public void setVoltage16(double Voltage16) {
                this.Voltage16 = Voltage16;
            }

            public double getVoltage17() {
                return Voltage17;
            }

            public void setVoltage17(double Voltage17) {
                this.Voltage17 = Voltage17;
            }

            public double getVoltage18() {
                return Voltage18;
            }

            public void setVoltage18(double Voltage18) {
                this.Voltage18 = Voltage18;
            }

            public double getVoltage19() {
                return Voltage19;
            }

            public void setVoltage19(double Voltage19) {
                this.Voltage19 = Voltage19;
            }

            /**
             * Last numbered reading; there is no Voltage21, so a source with more readings has
             * nowhere to put them.
             */
            public double getVoltage20() {
                return Voltage20;
            }

            public void setVoltage20(double Voltage20) {
                this.Voltage20 = Voltage20;
            }

            /**
             * Returns the stored minimum, which can be higher than some numbered reading since
             * nothing recomputes it.
             */
            public double getMinVoltage() {
                return MinVoltage;
            }

            public void setMinVoltage(double MinVoltage) {
                this.MinVoltage = MinVoltage;
            }

            public double getMaxVoltage() {
                return MaxVoltage;
            }

            public void setMaxVoltage(double MaxVoltage) {
                this.MaxVoltage = MaxVoltage;
            }

            /**
             * Returns whatever setDiffVoltage stored; a negative value is accepted and returned
             * unchanged.
             */
            public double getDiffVoltage() {
                return DiffVoltage;
            }

            /**
             * Stores the value as given without comparing it to MaxVoltage minus MinVoltage.
             */
            public void setDiffVoltage(double DiffVoltage) {
                this.DiffVoltage = DiffVoltage;
            }
        }
    }
}
